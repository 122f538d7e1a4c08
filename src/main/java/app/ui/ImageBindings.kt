/*
 * Data-binding adapter that loads an image URL into an ImageView with Coil's shared image loader,
 * applying an optional circle crop or per-corner rounding plus a placeholder and an error
 * drawable. With requireAll = false any subset of the attributes may be set in a layout, and the
 * missing ones arrive as null, false or 0f.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.dornevia.elrivik.R

@Suppress("unused")
object ImageBindings {

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "isCircle", "roundedCorner", "roundedCornerLeftTop", "roundedCornerLeftBottom", "roundedCornerRightTop", "roundedCornerRightBottom", "placeHolder"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView,
        imageUrl: String?,
        isCircle: Boolean,
        roundedCorner: Boolean,
        roundedCornerLeftTop: Float,
        roundedCornerLeftBottom: Float,
        roundedCornerRightTop: Float,
        roundedCornerRightBottom: Float,
        placeHolder: Drawable?
    ) {
        val imageLoader = Coil.imageLoader(view.context)
        val context = view.context
        val builder = ImageRequest.Builder(context).data(imageUrl).target(view)
        if (isCircle) {
            builder.transformations(CircleCropTransformation())
        }
        if (roundedCorner) {
            // The constructor takes top-left, top-right, bottom-left, bottom-right, which is why
            // the arguments are reordered from the attribute list.
            builder.transformations(
                RoundedCornersTransformation(
                    roundedCornerLeftTop,
                    roundedCornerRightTop,
                    roundedCornerLeftBottom,
                    roundedCornerRightBottom
                )
            )
        }
        // A 500 ms crossfade is set only when the layout supplies its own placeholder; the default
        // loading drawable gets none.
        if (placeHolder != null) {
            builder.crossfade(500)
            builder.placeholder(placeHolder)
        } else {
            builder.placeholder(R.drawable.kbl_sdk_image_loading_large)
        }
        builder.error(R.drawable.kbl_sdk_load_error_large)
        // enqueue returns at once; the view receives the placeholder, the result or the error
        // drawable as the request runs.
        imageLoader.enqueue(builder.build())
    }

}
