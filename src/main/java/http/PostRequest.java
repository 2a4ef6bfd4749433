package http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** Form POST request: params go into the form body. */
public class PostRequest extends HttpRequest {
    @Override
    Request toRequest() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
        return withHeaders(new Request.Builder().url(url).post(form.build())).build();
    }
}
