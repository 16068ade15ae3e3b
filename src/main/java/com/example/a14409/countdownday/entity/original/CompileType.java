package com.example.a14409.countdownday.entity.original;

/**
 * The categories of a countdown. The stored type and the label are the same text.
 */
public enum CompileType {
    LIFE("生活"), WORK("工作"), STUDY("学习"), ANNIVERSARY("纪念日"), FESTIVAL("节日"), BIRTHDAY("生日");

    private final String name;

    CompileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static boolean hasName(String name) {
        for (CompileType t : values()) {
            if (t.name.equals(name)) return true;
        }
        return false;
    }
}
