// Stand-in for PersistentCookieJar's SetCookieCache (com.franmontiel.persistentcookiejar), not served: cookies in memory, a newer one replacing the one of the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    /** A cookie is the same cookie as another of equal domain, path and name. */
    public static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
