package app.speech;

/**
 * One shared factory, but every get() returns a new SpeechController.
 */
public final class SingletonFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new SpeechController();
    }

    public static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
        public static SingletonFactory instance() {
            return INSTANCE;
        }
    }
}
