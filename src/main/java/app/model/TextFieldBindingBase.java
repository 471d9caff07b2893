package app.model;

/** The menu of an online item (its actions), as MediaItem.getMenu returns it. */
public class TextFieldBindingBase {
}
