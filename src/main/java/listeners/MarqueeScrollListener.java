package listeners;

/**
 * Told which page of the marquee carousel has snapped into view.
 */
public interface MarqueeScrollListener {
    /**
     * page is the index of the page that snapped into view.
     */
    void onPageSelected(int page);
}
