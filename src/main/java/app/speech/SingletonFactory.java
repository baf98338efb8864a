package app.speech;

/**
 * One shared factory, but every get() returns a new TextToSpeechSpeedFactory.
 */
public final class SingletonFactory implements dagger.internal.Factory<TextToSpeechSpeedFactory> {
    @Override
    public final TextToSpeechSpeedFactory get() {
        return new TextToSpeechSpeedFactory();
    }

    public static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
        public static SingletonFactory instance() {
            return INSTANCE;
        }
    }
}
