package app.hook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file, creating its folder: progress gets (bytes done, bytes in all) after
 * each block, done gets null at the end, or the exception that stopped it, exactly once.
 */
public final class UpdateTask implements Runnable {
    public final String url;
    public final String path;
    public final BiConverter progress;
    public final Converter done;

    public UpdateTask(String url, String path, BiConverter progress, Converter done) {
        this.url = url;
        this.path = path;
        this.progress = progress;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + url);
            }
            int total = connection.getContentLength();
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    count += read;
                    progress.apply(count, total);
                }
            }
        } catch (Exception e) {
            done.convert(e);
            return;
        }
        done.convert(null);
    }
}
