/*
 * Stand-in for the request library's string request. The queue sends GET, so the params and body
 * type are only there to be overridden.
 */
package requests;

import java.util.Map;

public class ApiRequest extends o2.n_2 {
    public ApiRequest(int method, String url, o2.p_2.b_2 listener, o2.p_2.a_2 errorListener) {
        super(url, listener, errorListener);
    }

    public Map<String, String> getParams() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
