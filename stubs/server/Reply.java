// Stand-in server (stands in for the app's server at server.example): a successful answer with its own message.
package server;

public class Reply {
    public final String message;
    public final Object result;

    private Reply(String message, Object result) {
        this.message = message;
        this.result = result;
    }

    public static Reply ok(String message, Object result) {
        return new Reply(message, result);
    }
}
