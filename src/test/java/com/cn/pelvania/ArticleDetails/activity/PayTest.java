/*
 * Drives the article page's tip flow through PayActivity. openPay taps the article's reward
 * control and checks that the pay screen shows the header, the five fixed amounts and Alipay as
 * the shown mode. price picks an amount cell by child index. assertUnpaid reads the finished
 * screen's result and hands it back to the article page so it can show its outcome dialog. Each
 * test opens article 1 before openPay, because openPay looks for the "打赏" row on that page.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.pelvania.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J48: tipping the author from the article page (PayActivity): an amount (fixed or other), WeChat Pay
 * or Alipay, the ARTICLE_PAY order, then the billing stand-ins answer unpaid and the article page shows
 * "打赏失败"; the login gate and "no amount".
 */
public class PayTest extends ArticleHost {

    /**
     * The containsAll check fails here, before any amount is tapped, if the header, the amount
     * list or the default mode label has not been rendered.
     */
    private static PayActivity openPay(ArticleDetailActivity article) throws Exception {
        // The click goes to tv_article_detail_reward inside the row, not to the row itself.
        tap(row(article, "打赏").findViewById(R.id.tv_article_detail_reward));
        PayActivity pay = next(article, PayActivity.class);
        assertTrue(texts(root(pay)).containsAll(java.util.Arrays.asList("美味厨房", "美味厨房：舌尖上的好味道，欢迎关注。",
                "2", "5", "10", "20", "50", "支付宝")));
        return pay;
    }

    /**
     * position is a RecyclerView child index, so it only works while every cell is laid out. With
     * 2, 5, 10, 20, 50 first, index 1 is the 5 cell and index 5 is the other-amount cell.
     */
    private static View price(PayActivity pay, int position) {
        return ((RecyclerView) pay.findViewById(R.id.rv_pay_price)).getChildAt(position);
    }

    /** PayUtil finished the screen with result 10, unpaid; the article page shows the failed tip. */
    private static void assertUnpaid(ArticleDetailActivity article, PayActivity pay, int count) throws Exception {
        // The pay result arrives only after the billing call answers, so the screen is polled
        // until it finishes.
        waitFor(pay::isFinishing);
        assertEquals(10, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        // A default of true means a missing "state" extra fails the check instead of passing as
        // unpaid.
        assertFalse(result.getBooleanExtra("state", true));
        // The amount travels as a whole number: 5 for the fixed cell and 8 for the typed one. A
        // missing extra reads as 0 and fails.
        assertEquals(count, result.getIntExtra("payCount", 0));
        // Robolectric does not pass results between activities on its own. The same result code
        // and Intent are therefore delivered to the article page against the Intent it started for
        // result.
        shadowOf(article).receiveResult(shadowOf(article).getNextStartedActivityForResult().intent, 10, result);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打赏失败"));
    }

    @Test
    public void j48_tipFiveWithAlipayComesBackUnpaid() throws Exception {
        // The test logs in first; without a login, confirming goes to LoginActivity, as the last
        // test shows.
        login("1");
        ArticleDetailActivity article = openArticle("1");
        PayActivity pay = openPay(article);
        tap(price(pay, 1));
        tap(pay.findViewById(R.id.tv_confirm_award));
        // With Alipay left as the mode, the payment attempt fails and this toast must appear
        // before the result is read.
        waitFor(() -> "支付错误:支付码支付失败".equals(lastToast()));
        assertUnpaid(article, pay, 5);
    }

    @Test
    public void j48_tipAnOtherAmountWithWeChatPayComesBackUnpaid() throws Exception {
        login("1");
        ArticleDetailActivity article = openArticle("1");
        PayActivity pay = openPay(article);
        // The other-amount cell opens an input dialog instead of selecting an amount.
        tap(price(pay, 5));
        Dialog other = ShadowDialog.getLatestDialog();
        assertTrue(texts(other.getWindow().getDecorView()).contains("其他金额"));
        ((EditText) other.findViewById(R.id.et_price)).setText("8");
        tap(other.findViewById(R.id.tv_confirm));
        // Confirming with "8" closes the dialog and writes 8 into the same cell, so payCount below
        // is 8.
        assertFalse(other.isShowing());
        assertTrue(texts(price(pay, 5)).contains("8"));

        tap(pay.findViewById(R.id.pay_mode));
        Dialog modes = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) modes.findViewById(R.id.simple_dialog_list);
        // The mode list fills after layout, so the test waits for both entries. Child 0 is WeChat
        // Pay, as the next assertion shows.
        waitFor(() -> list.getChildCount() == 2);
        tap(list.getChildAt(0));
        assertEquals("微信支付", ((TextView) pay.findViewById(R.id.tv_pay_mode)).getText().toString());
        tap(pay.findViewById(R.id.tv_confirm_award));
        // No WeChat app is present here, so the WeChat path reports this toast and still finishes
        // unpaid.
        waitFor(() -> "未安装微信或微信版本过低".equals(lastToast()));
        assertUnpaid(article, pay, 8);
    }

    @Test
    public void j48_tipNeedsLoginAndAnAmount() throws Exception {
        ArticleDetailActivity article = openArticle("1");
        PayActivity pay = openPay(article);
        // For a guest the login gate comes before the amount check.
        tap(pay.findViewById(R.id.tv_confirm_award));
        assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        login("1");
        tap(pay.findViewById(R.id.tv_confirm_award));
        assertEquals("请选择金额", lastToast());
        // "其他金额" picked without typing an amount is no amount either.
        tap(price(pay, 5));
        // Confirming the other-amount dialog with an empty field leaves no amount selected.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(pay.findViewById(R.id.tv_confirm_award));
        assertEquals("请选择金额", lastToast());
        // Refused confirms keep the screen open; only the tap on share_parent_layout finishes it.
        assertFalse(pay.isFinishing());
        tap(pay.findViewById(R.id.share_parent_layout));
        assertTrue(pay.isFinishing());
    }
}
