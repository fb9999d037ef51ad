// Stand-in for a regex match's group list: item i is group i of the owner's Matcher, "" if unmatched.
package lists;

import app.billing.BillingEventLogger;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class DelegateList extends AbstractList<String> {
    private final BillingEventLogger owner;

    public DelegateList(BillingEventLogger owner) {
        this.owner = owner;
    }

    @Override
    public int size() {
        return ((Matcher) owner.source).groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = ((Matcher) owner.source).group(index);
        return group == null ? "" : group;
    }
}
