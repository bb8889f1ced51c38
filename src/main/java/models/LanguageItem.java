package models;

/**
 * One row of the language picker: the language's display name.
 */
public class LanguageItem {
    private final String name;

    public LanguageItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
