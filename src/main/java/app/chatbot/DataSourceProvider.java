/*
 * Dagger factory that returns a new chatbot data source, typed as a unique id generator, on every
 * get(). One shared factory instance is reached through the holder.
 */
package app.chatbot;

import uniqueid.UniqueIdGenerator;

public final class DataSourceProvider implements dagger.internal.Factory<UniqueIdGenerator> {
    public static final class InstanceHolder {
        private static final DataSourceProvider INSTANCE = new DataSourceProvider();

        public static DataSourceProvider instance() {
            return INSTANCE;
        }
    }

    @Override
    public final ChatbotDataSource get() {
        return new ChatbotDataSource();
    }
}
