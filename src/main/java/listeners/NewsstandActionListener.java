package listeners;

/**
 * Buttons of the newsstand bar. NewsstandView calls these when the matching button is tapped.
 */
public interface NewsstandActionListener {
    /**
     * There is one method per bar button. A new button needs a method here and a call in
     * NewsstandView.
     */
    void onShareSelected();

    void onExternalBrowserSelected();

    void onAddFavoriteSelected();
}
