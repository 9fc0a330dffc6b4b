package data.sqlite;

/**
 * Builds a SupportDatabase bound to the queue processor it is given.
 */
public interface OpenHelperFactory {
    SupportDatabase create(SupportQueueProcessor supportQueueProcessor);
}
