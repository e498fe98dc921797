package app.office.control;

import java.util.ArrayList;
import java.util.List;

/** The hyperlinks of an open document: each added address gets the next index. */
public class HyperlinkManager {

    private final List<String> addresses = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();

    public Integer addHyperlink(String address, int type) {
        addresses.add(address);
        types.add(type);
        return addresses.size() - 1;
    }
}
