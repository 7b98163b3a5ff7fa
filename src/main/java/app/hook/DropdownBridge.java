package app.hook;

/**
 * The owner of LoaderTask's action 3, which nothing in the module starts: the chosen item is
 * resolved and handed back to the bridge. What it stood for is not in the tree; it does nothing.
 */
public final class DropdownBridge {

    public static final class Item {
    }

    public static Object resolve(DropdownBridge bridge, Item item) {
        return item;
    }

    public void apply(Object value) {
    }
}
