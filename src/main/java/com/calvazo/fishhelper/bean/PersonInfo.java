package com.calvazo.fishhelper.bean;

/**
 * One user of the module's user list: the user's id, the name shown, and whether the user is
 * chosen. The choice is kept here; whoever holds the list reads it back.
 */
public final class PersonInfo {
    private final String userId;
    private final String name;
    private boolean choose;

    public PersonInfo(String userId, String name, boolean choose) {
        this.userId = userId;
        this.name = name;
        this.choose = choose;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isChoose() {
        return this.choose;
    }

    public final void setChoose(boolean choose) {
        this.choose = choose;
    }
}
