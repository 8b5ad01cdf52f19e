// Stand-in for the Bmob SDK's AsyncCustomEndpoints: calls a cloud function by name with a POST to
// https://cloud.example/1/functions/<name> and hands the result to the listener on the main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {
    private static final String BASE = "https://cloud.example/1/functions/";

    public void callEndpoint(final String name, final JSONObject params, final CloudCodeListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                BmobException error;
                try {
                    // No application id or key headers are sent, so the request carries no app
                    // credentials, unlike the Bmob SDK, whose calls carry the app's credentials.
                    HttpURLConnection conn = (HttpURLConnection) new URL(BASE + name).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = conn.getOutputStream();
                    out.write((params == null ? "{}" : params.toString()).getBytes("UTF-8"));
                    out.close();
                    int status = conn.getResponseCode();
                    String message = conn.getResponseMessage();
                    String body = read(status == 200 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                    if (status == 200) {
                        result = body;
                        error = null;
                    } else {
                        error = new BmobException(status + " " + message + " " + body);
                    }
                } catch (Exception e) {
                    error = new BmobException(e.toString());
                }
                final String r = result;
                final BmobException err = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done(r, err);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        return buf.toString("UTF-8");
    }
}
