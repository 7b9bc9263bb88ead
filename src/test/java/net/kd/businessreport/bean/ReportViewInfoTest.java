/*
 * Drives ReportViewInfo over a fixed list of three reasons, where only the last needs a free-text
 * description and has its own hint. setUp builds the items from a local Reason stub and attaches a
 * ReportInfo. Each test calls selectItem or setMoreDescribe, then reads both the view info's flags
 * and the reason held by that shared ReportInfo. The cases cover single-choice toggling, a
 * position out of range, a selection made before the ReportInfo is attached, the description
 * rules, and an instance with no list at all.
 */
package net.kd.businessreport.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.kd.businessreport.R;
import net.kd.modelreport.bean.ReportInfo;
import net.kd.modelreport.bean.ReportItemInfo;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The report that the report view sends is built from the reason list: the selected reason goes into
 * the report info, and the rules that hold back the submit (no reason, missing description) read the
 * same list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportViewInfoTest {
    private ReportViewInfo viewInfo;
    private ReportInfo<Reason, String> reportInfo;
    private Reason spam;
    private Reason fraud;
    private Reason other;

    @Before
    public void setUp() {
        spam = new Reason("spam", false);
        fraud = new Reason("fraud", false);
        other = new Reason("other", true);
        List<IReportItemInfo<? extends IReportReasonInfo>> items = new ArrayList<>();
        items.add(item("Spam", spam, null));
        items.add(item("Fraud", fraud, null));
        items.add(item("Other", other, "Tell us more"));
        // Report type and other info are set up front so the selection tests can show that
        // choosing a reason leaves them unchanged.
        reportInfo = new ReportInfo<Reason, String>().setReportType("article").setOtherInfo("article-42");
        viewInfo = new ReportViewInfo().setReportInfo(reportInfo).setReportItemInfos(items);
    }

    // ---- selection builds the report ----

    @Test
    public void selectingAReasonPutsItIntoTheReport() {
        assertTrue(viewInfo.isNoneSelectReason());
        assertNull(reportInfo.getReasonInfo());

        viewInfo.selectItem(1);

        assertFalse(viewInfo.isNoneSelectReason());
        assertSame(fraud, reportInfo.getReasonInfo());
        assertEquals("article", reportInfo.getReportType());
        assertEquals("article-42", reportInfo.getOtherInfo());
    }

    @Test
    public void selectionIsSingleChoiceAndTappingAgainClearsIt() {
        viewInfo.selectItem(0);
        viewInfo.selectItem(1);

        assertFalse(viewInfo.itemInfos.get(0).isSelect());
        assertTrue(viewInfo.itemInfos.get(1).isSelect());
        assertSame(fraud, reportInfo.getReasonInfo());

        // Selecting the position that is already selected turns it off instead of keeping it.
        viewInfo.selectItem(1);

        assertTrue(viewInfo.isNoneSelectReason());
        assertNull(viewInfo.getSelectItem());
    }

    @Test
    public void positionPastTheListChangesNothing() {
        viewInfo.selectItem(0);
        // Index 3 is one past the three items (0 to 2), so the earlier choice of index 0 must
        // stay.
        viewInfo.selectItem(3);

        assertSame(spam, reportInfo.getReasonInfo());
        assertTrue(viewInfo.itemInfos.get(0).isSelect());
    }

    @Test
    public void reasonSelectedBeforeTheReportInfoIsSetStillReachesIt() {
        // later starts with no reason; attaching it after selectItem(0) shows that setReportInfo
        // carries the current selection into the new info.
        ReportInfo<Reason, String> later = new ReportInfo<>();
        viewInfo.selectItem(0);

        viewInfo.setReportInfo(later);

        assertSame(spam, later.getReasonInfo());
    }

    // ---- the reason that needs a description ----

    @Test
    public void otherReasonWithoutDescriptionHoldsBackTheReport() {
        viewInfo.selectItem(2);

        assertTrue(viewInfo.isSelectNeedMoreDescribe());
        assertTrue(viewInfo.isNoneMoreDescribe());
        assertEquals("Tell us more", viewInfo.getSelectMoreDescribeHint());
    }

    @Test
    public void typingADescriptionSelectsTheOtherReasonAndFillsIt() {
        viewInfo.selectItem(0);

        // Typing moves the selection from the spam item to the item whose reason needs a
        // description, and the text is stored on that reason object.
        viewInfo.setMoreDescribe("copied from my post");

        assertFalse(viewInfo.itemInfos.get(0).isSelect());
        assertTrue(viewInfo.isSelectNeedMoreDescribe());
        assertFalse(viewInfo.isNoneMoreDescribe());
        assertEquals("copied from my post", other.getMoreDescribe());
    }

    @Test
    public void typingADescriptionAfterAnotherReasonReportsTheDescribedReason() {
        viewInfo.selectItem(0);

        viewInfo.setMoreDescribe("copied from my post");

        assertSame(other, reportInfo.getReasonInfo());
    }

    @Test
    public void plainReasonNeedsNoDescriptionAndShowsTheDefaultHint() {
        viewInfo.selectItem(0);

        assertFalse(viewInfo.isSelectNeedMoreDescribe());
        assertFalse(viewInfo.isNoneMoreDescribe());
        // With a null hint on the chosen item, the expected hint is the resource id itself, so the
        // comparison is against the int, not its text.
        assertEquals(R.string.business_other_report_reason_hint, viewInfo.getSelectMoreDescribeHint());
    }

    @Test
    public void withoutReasonListNothingIsSelectedNorRequired() {
        // With no item list set, every query must still answer without failing and must report
        // nothing selected or required.
        ReportViewInfo empty = new ReportViewInfo();

        assertTrue(empty.isNoneSelectReason());
        assertFalse(empty.isNoneMoreDescribe());
        assertFalse(empty.isSelectNeedMoreDescribe());
        assertNull(empty.getSelectItem());
    }

    /**
     * A null hint leaves the entry without a hint of its own, which is the case where the default
     * hint applies.
     */
    private static ReportItemInfo<Reason> item(String label, Reason reason, String hint) {
        return new ReportItemInfo<Reason>().setLabel(label).setReasonInfo(reason).setMoreDescribeHint(hint);
    }

    /**
     * The description flag is fixed at construction, while the reason text and description can be
     * changed through the interface setters, which return this for chaining.
     */
    private static class Reason implements IReportReasonInfo {
        private String reason;
        private final boolean needMoreDescribe;
        private String moreDescribe;

        Reason(String reason, boolean needMoreDescribe) {
            this.reason = reason;
            this.needMoreDescribe = needMoreDescribe;
        }

        @Override
        public String getReason() {
            return reason;
        }

        @Override
        public boolean needMoreDescribe() {
            return needMoreDescribe;
        }

        @Override
        public String getMoreDescribe() {
            return moreDescribe;
        }

        @Override
        public IReportReasonInfo setReason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public IReportReasonInfo setMoreDescribe(String describe) {
            this.moreDescribe = describe;
            return this;
        }
    }
}
