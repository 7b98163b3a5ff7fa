// Host-side scenario for the response filter hook: the target app receives a response whose body
// is read from a file, runs it through its response filter chain, and the body it is left with is
// printed.
package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import target.app.MtopContext;
import target.app.MtopFilter;
import target.app.MtopResponse;

public final class ResponseScenarios {

    private ResponseScenarios() {
    }

    /** The target app's filter chain starts on a response holding the body of bodyFile. */
    public static void response(String bodyFile) throws Throwable {
        System.out.println("response body: "
                + respond(new String(Files.readAllBytes(Paths.get(bodyFile)), StandardCharsets.UTF_8)));
    }

    /** The target app's filter chain runs on a response with this body; gives the body it keeps. */
    public static String respond(String body) throws Throwable {
        MtopContext context = new MtopContext(new MtopResponse(body.getBytes(StandardCharsets.UTF_8)));
        new MtopFilter().start("response", context);
        return new String(context.response.body, StandardCharsets.UTF_8);
    }
}
