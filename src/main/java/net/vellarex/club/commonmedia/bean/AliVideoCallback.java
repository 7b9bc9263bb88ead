/*
 * Groups a callback URL and type with an id, source and source type into two nested holders,
 * filled by a single constructor call. CallbackURL and CallbackType keep their capitalized
 * spelling, which is what any name-based serializer would emit.
 */
package net.vellarex.club.commonmedia.bean;

public class AliVideoCallback {
    public MessageCallback messageCallback;
    public Extend extend;

    /**
     * Both nested holders are created here, so messageCallback and extend are non-null after
     * construction unless a caller reassigns these public fields.
     */
    public AliVideoCallback(String CallbackURL, String CallbackType, String id, String source, String sourceType) {
        this.messageCallback = new MessageCallback(CallbackURL, CallbackType);
        this.extend = new Extend(id, source, sourceType);
    }

    static class MessageCallback {
        String CallbackURL;
        String CallbackType;

        public MessageCallback(String CallbackURL, String CallbackType) {
            this.CallbackURL = CallbackURL;
            this.CallbackType = CallbackType;
        }
    }

    static class Extend {
        String id;
        String source;
        String sourceType;

        public Extend(String id, String source, String sourceType) {
            this.id = id;
            this.source = source;
            this.sourceType = sourceType;
        }

    }
}
