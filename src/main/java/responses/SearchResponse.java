package responses;

import com.nordetra.dtos.NewspaperDto;

import java.util.List;

/**
 * A search reply together with the text it answers.
 */
public class SearchResponse {
    /**
     * The text that was searched, kept so that a reply can be matched to its query.
     */
    public final String query;
    public final List<NewspaperDto> newspaperDtos;

    public SearchResponse(String query, List<NewspaperDto> newspaperDtos) {
        this.query = query;
        this.newspaperDtos = newspaperDtos;
    }
}
