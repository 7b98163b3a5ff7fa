// Stand-in for AppCenter Crashes' ErrorLogHelper.getModelExceptionFromThrowable; the model is the throwable's stack trace text.
package app.hook;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionModels {

    public static String fromThrowable(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
