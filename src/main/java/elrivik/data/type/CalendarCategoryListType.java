/*
 * Subclassing TypeToken keeps the ArrayList<CalendarCategory> type argument at runtime, so Gson
 * can parse a list of that element type.
 */
package elrivik.data.type;

import com.dornevia.elrivik.data.model.bean.CalendarCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CalendarCategoryListType extends TypeToken<ArrayList<CalendarCategory>> {
}
