package net.kd.functionuh5nbridge.listener;

/**
 * Kept only as an alias of OnUH5NListener.
 */
@Deprecated
public interface UH5NListener extends OnUH5NListener {
}
