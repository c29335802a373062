// Stand-in server (stands in for the app's server at server.example): a failed call; its code becomes the envelope's code.
package server;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
