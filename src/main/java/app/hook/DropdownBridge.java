package app.hook;

/**
 * The owner of LoaderTask's action 3, which nothing in the module starts: the chosen item is
 * resolved and handed back to the bridge, which does nothing with it.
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
