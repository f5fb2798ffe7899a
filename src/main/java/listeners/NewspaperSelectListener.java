package listeners;

import com.nordetra.domain.Diario;

/**
 * Told which newspaper was tapped in the newsstand strip, with its position in the strip.
 */
public interface NewspaperSelectListener {
    /**
     * index is the position in the strip, not the newspaper's id.
     */
    void onNewspaperSelected(int index, Diario diario);
}
