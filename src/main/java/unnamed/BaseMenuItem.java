/*
 * Abstract EventHandler subtype that declares no members and adds no behaviour.
 */
package unnamed;

public abstract class BaseMenuItem extends EventHandler {
}
