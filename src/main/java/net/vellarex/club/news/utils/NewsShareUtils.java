/*
 * Builds the share sheets for a news article detail screen and carries out the share target the
 * user picks. The image-select sheet offers two buttons. The poster button fetches share info and
 * opens a poster sheet. The long-cover button fetches a QR code, waits until the article web page
 * has loaded, captures the article content as a bitmap and opens a long-cover sheet. One result
 * listener routes each tapped target to a WeChat image, mini-program, Moments image or link share,
 * or to a save to the album. Capture state (longCoverRunnable, longCoverWaitTime) lives on the
 * fragment passed in, and captures run on ThreadPoolManager before posting back with
 * runOnUiThread.
 */
package net.vellarex.club.news.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedata.IBaseData;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseutils.utils.URLUtils;
import net.kd.businessshare.dialog.ShareDialog;
import net.kd.libraryevent.EventManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.librarysketch.RoundSketchImageView2;
import net.kd.librarythreadpool.ThreadPoolManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.OnShareViewListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonnews.data.Newss;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.ChamberShareCommitteeView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.listener.SimpleCustomTarget;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.fragment.NewsArticleDetailsFragmentV2;
import net.vellarex.club.news.listener.OnNewsShareInfoListener;
import net.vellarex.club.news.listener.OnNewsShareListener;

/**
 * Stateless helpers. Everything a share flow needs between steps is read from or written to the
 * NewsArticleDetailsFragmentV2 argument, so two flows on one fragment share the same
 * longCoverRunnable and longCoverWaitTime.
 */
public class NewsShareUtils {
    /**
     * First-step sheet opened through goSharePage4. Its view listener installs the poster /
     * long-cover choice, and its result listener passes false for both showPoster and
     * posterOrCustomCover.
     */
    public static void showImageSelectSharePage(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails) {
        ShareUtils.goSharePage4(fragmentV2.getActivity(), null, createImageSelectShareViewListener(fragmentV2, articleDetails), createShareResultListener(fragmentV2, articleDetails, "微信小程序", false, false));
    }

    /**
     * Poster sheet. Both flags are true, so WeChat image, Moments image and save-to-album all
     * capture the fl_poster view drawn by createPosterShareViewListener rather than making a
     * network request.
     */
    public static void showPosterSharePage(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareArticleInfo shareArticleInfo) {
        ShareUtils.goSharePage5(fragmentV2.getActivity(), null, createPosterShareViewListener(fragmentV2, articleDetails, shareArticleInfo), createShareResultListener(fragmentV2, articleDetails, "图片", true, true));
    }

    /**
     * Long-cover sheet. The sheet opens only after getArticleContentBitmap delivers the content
     * capture. showPoster is true and posterOrCustomCover is false, so the capture paths render
     * the cl_long_cover view.
     */
    public static void showLongCoverSharePage(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, Bitmap qrCode) {
        // The seed doubles as the first delay. On an already loaded page the check runs at once
        // with the field at 0. Otherwise checks run at 500, 1000, … ms with the field at 500,
        // 1000, …, and the check at 5000 gives up.
        fragmentV2.longCoverWaitTime = fragmentV2.isWebPageLoadFinished ? 0L : 500;
        getArticleContentBitmap(fragmentV2, contentBitmap -> {
            ShareUtils.goSharePage5(fragmentV2.getActivity(), null, createLongCoverShareViewListener(fragmentV2, articleDetails, contentBitmap, qrCode), createShareResultListener(fragmentV2, articleDetails, "图片", true, false));
        }, fragmentV2.longCoverWaitTime);
    }

    /**
     * Shared by all three sheets. showPoster selects the capture path over the network path for
     * Moments images and mini-program thumbnails. posterOrCustomCover selects which view a WeChat
     * image, Moments image or album save captures.
     */
    private static SimpleOnShareResultListener createShareResultListener(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, String mediumType, boolean showPoster, boolean posterOrCustomCover) {
        return new SimpleOnShareResultListener() {
            @Override
            public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
                // Stamped before dispatch, so the label chosen by the opening method replaces
                // whatever mediumType the dialog filled in.
                shareInfo.mediumType = mediumType;
                // Order matters here. The image and mini-program tests come before the bare
                // Moments test, so a Moments image never falls through to the link share. A target
                // that matches no branch does nothing.
                if (shareInfo.isShareToWechat() && shareInfo.isShareImage()) {
                    shareBitmapToWeChat(fragmentV2, articleDetails, (ShareDialog) shareView, posterOrCustomCover);
                } else if (shareInfo.isShareToWechat() && shareInfo.isShareWxApp()) {
                    shareMiniProgramToWeChat(fragmentV2, articleDetails, (ShareDialog) shareView, showPoster);
                } else if (shareInfo.isShareToWechatMoment() && shareInfo.isShareImage()) {
                    shareBitmapToMoment(fragmentV2, articleDetails, (ShareDialog) shareView, showPoster, posterOrCustomCover);
                } else if (shareInfo.isShareToWechatMoment()) {
                    shareURLToMoment(fragmentV2, articleDetails);
                } else if (shareInfo.isSaveToAlbumAction()) {
                    savePosterOrLongCoverToAlbum(fragmentV2, articleDetails, (ShareDialog) shareView, posterOrCustomCover);
                }
            }
        };
    }

    /**
     * Mini-program share. It logs the click, then requests share info, which shows the loading
     * indicator. With showPoster, the sheet's long-cover capture is used as both thumbnails.
     * Otherwise a default bitmap is built, then the first article image is loaded, and the default
     * is used if that load fails.
     */
    public static void shareMiniProgramToWeChat(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareDialog view, boolean showPoster) {
        fragmentV2.$(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(articleDetails.getPublishType(), articleDetails.getId());
        getPutShareInfo(fragmentV2, articleDetails, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestId, Object result, Response<?> response) {
                // Closed before the type check so that an unexpected result type does not leave
                // the indicator on screen.
                fragmentV2.$(LoadingProxy.class).close();
                if (!(result instanceof ShareArticleInfo)) {
                    return;
                }
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) result;
                String title = shareArticleInfo.getTitle();
                if (showPoster) {
                    Bitmap posterOrCustomCoverBitmap = getPosterOrLongCoverBitmap(view, false);
                    shareMiniProgramToWeChat(fragmentV2, title, posterOrCustomCoverBitmap, posterOrCustomCoverBitmap, articleDetails.getId(), articleDetails.getCkey());
                } else {
                    // getShareDefBitmap may answer asynchronously after a Glide logo load for
                    // Chamber articles. The first-image load therefore starts inside its callback
                    // and re-shows loading for this second wait.
                    getShareDefBitmap(fragmentV2, articleDetails, defBitmap -> {
                        String firstImgUrl = shareArticleInfo.getFirstImgUrl();
                        fragmentV2.$(LoadingProxy.class).show(false);
                        Glide.with(fragmentV2).asBitmap().load(firstImgUrl).into(new SimpleCustomTarget() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Loaded first image as the HD thumbnail, with the default bitmap
                                // as the low-resolution one.
                                shareMiniProgramToWeChat(fragmentV2, title, resource, defBitmap, articleDetails.getId(), articleDetails.getCkey());
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                shareMiniProgramToWeChat(fragmentV2, title, defBitmap, defBitmap, articleDetails.getId(), articleDetails.getCkey());
                            }
                        });
                        // Log code 1 is sent once the image load has been queued, not when the
                        // share completes.
                        NewsLogUtils.sendT003ClickLog(articleDetails.getId(), 1);
                    });
                }
            }
        });
    }

    /**
     * Usable with any IBaseData host. The page path formats AppGradles.Share_Article_Path with the
     * article id and then appends s=article. The ARTICLE_SHARE report goes out only from
     * onComplete.
     */
    public static void shareMiniProgramToWeChat(IBaseData baseData, String title, Bitmap hdImage, Bitmap lowImage, String articleId, String cKey) {
        baseData.$(LoadingProxy.class).close();
        ShareUtils.shareMiniProgram("article", title, "", "", hdImage, lowImage, URLUtils.appendParam(String.format(AppGradles.Share_Article_Path, articleId), "s", "article"), new SimpleOnShareResultListener() {
            @Override
            public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap) {
                baseData.$(CommonYshPresenter.class).reportLog("ARTICLE_SHARE", articleId, cKey);
            }
        });
    }

    /**
     * WeChat image share. Any queued longCoverRunnable is removed first so repeated taps do not
     * stack captures. The field is shared, so this also drops a pending content capture or Moments
     * capture. Loading closes after 2000 ms on a timer, whatever the outcome.
     */
    public static void shareBitmapToWeChat(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareDialog view, boolean clickedShowPoster) {
        fragmentV2.$(LoadingProxy.class).show(false);
        fragmentV2.articleContent.postDelayed(() -> fragmentV2.$(LoadingProxy.class).close(), 2000);
        ThreadPoolManager.get().remove(fragmentV2.longCoverRunnable);
        ThreadPoolManager.get().execute(fragmentV2.longCoverRunnable = () -> {
            Bitmap posterOrLongCoverBitmap = getPosterOrLongCoverBitmap(view, clickedShowPoster);
            // A detached fragment has no activity to post to, so the captured bitmap is dropped.
            if (fragmentV2.getActivity() == null) {
                return;
            }
            fragmentV2.getActivity().runOnUiThread(() -> ShareUtils.shareImageToWechat(posterOrLongCoverBitmap, posterOrLongCoverBitmap, new SimpleOnShareResultListener() {
                @Override
                public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap) {
                    fragmentV2.$(CommonYshPresenter.class).reportLog("ARTICLE_SHARE", articleDetails.getId(), articleDetails.getCkey());
                }
            }));
        });
        // Sent straight away, before the background capture runs. Code 3 is used when
        // clickedShowPoster is set, 4 otherwise.
        NewsLogUtils.sendT003ClickLog(articleDetails.getId(), clickedShowPoster ? 3 : 4);
    }

    /**
     * Moments image share. With clickedShowPoster it captures the sheet view, and
     * posterOrCustomCover chooses fl_poster or cl_long_cover. Otherwise it fetches share info,
     * builds the default bitmap and loads the first article image, falling back to the default.
     */
    public static void shareBitmapToMoment(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareDialog view, boolean clickedShowPoster, boolean posterOrCustomCover) {
        fragmentV2.$(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(articleDetails.getPublishType(), articleDetails.getId());
        if (clickedShowPoster) {
            fragmentV2.$(LoadingProxy.class).show(false);
            ThreadPoolManager.get().remove(fragmentV2.longCoverRunnable);
            ThreadPoolManager.get().execute(fragmentV2.longCoverRunnable = () -> {
                Bitmap posterOrLongCoverBitmap = getPosterOrLongCoverBitmap(view, posterOrCustomCover);
                if (fragmentV2.getActivity() == null) {
                    return;
                }
                fragmentV2.getActivity().runOnUiThread(() -> shareBitmapToMoment(fragmentV2, posterOrLongCoverBitmap, posterOrLongCoverBitmap, articleDetails));
            });
            // Unlike the WeChat path, the 3/4 code here follows posterOrCustomCover, not
            // clickedShowPoster. For example, the long-cover sheet (true, false) logs 4.
            NewsLogUtils.sendT003ClickLog(articleDetails.getId(), posterOrCustomCover ? 3 : 4);
            return;
        }
        getPutShareInfo(fragmentV2, articleDetails, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestId, Object result, Response<?> response) {
                fragmentV2.$(LoadingProxy.class).close();
                if (!(result instanceof ShareArticleInfo)) {
                    return;
                }
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) result;
                getShareDefBitmap(fragmentV2, articleDetails, defBitmap -> {
                    String firstImgUrl = shareArticleInfo.getFirstImgUrl();
                    fragmentV2.$(LoadingProxy.class).show(false);
                    Glide.with(fragmentV2).asBitmap().load(firstImgUrl).into(new SimpleCustomTarget() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareBitmapToMoment(fragmentV2, resource, defBitmap, articleDetails);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            shareBitmapToMoment(fragmentV2, defBitmap, defBitmap, articleDetails);
                        }
                    });
                });
                // Log code 2 is sent as soon as share info arrives, before the default bitmap or
                // the image is ready.
                NewsLogUtils.sendT003ClickLog(articleDetails.getId(), 2);
            }
        });
    }

    /**
     * Both Moments routes end here. Loading is closed by a 2000 ms timer on articleContent rather
     * than by the share callback, and the ARTICLE_SHARE report fires on onComplete.
     */
    private static void shareBitmapToMoment(NewsArticleDetailsFragmentV2 fragmentV2, Bitmap bitmap, Bitmap defBitmap, NewsArticleDetails articleDetails) {
        fragmentV2.articleContent.postDelayed(() -> fragmentV2.$(LoadingProxy.class).close(), 2000);
        ShareUtils.shareImageToMoment(bitmap, defBitmap, new OnShareCommonResultListener() {
            @Override
            public void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap) {
                fragmentV2.$(CommonYshPresenter.class).reportLog("ARTICLE_SHARE", articleDetails.getId(), articleDetails.getCkey());
            }
        });
    }

    /**
     * Link share to Moments. It needs a non-empty H5 URL, otherwise it returns after closing
     * loading. The thumbnail comes from the first imgUrls entry. Network failure and token errors
     * only close the indicator opened by getPutShareInfo.
     */
    public static void shareURLToMoment(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails) {
        getPutShareInfo(fragmentV2, articleDetails, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestId, Object result, Response<?> response) {
                if (!(result instanceof ShareArticleInfo)) {
                    return;
                }
                fragmentV2.$(LoadingProxy.class).close();
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) result;
                List<String> imgUrls = shareArticleInfo.getImgUrls();
                // For example, null or [] gives "", and ["a", "b"] gives "a".
                String imgUrl = imgUrls == null || imgUrls.isEmpty() ? "" : imgUrls.get(0);
                if (TextUtils.isEmpty(shareArticleInfo.getH5Url())) {
                    return;
                }
                // With no image URL, the stock share-article drawable becomes the thumbnail.
                if (TextUtils.isEmpty(imgUrl)) {
                    shareUrlToWeChatMoment(shareArticleInfo, BitmapUtils.getBitmap(R.drawable.common_ic_share_article, fragmentV2.getActivity()));
                }
                Glide.with(fragmentV2).asBitmap().load(imgUrl).into(new SimpleCustomTarget() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareUrlToWeChatMoment(shareArticleInfo, resource);
                    }
                });
            }

            @Override
            public void onFailed(String requestId, int status, String erroeMessage, Response<?> response) {
                fragmentV2.$(LoadingProxy.class).close();
            }

            @Override
            public void onTokenError(String requestId, String erroeMessage, Response<?> response) {
                fragmentV2.$(LoadingProxy.class).close();
            }
        });
    }

    /**
     * The showPoster parameter receives posterOrCustomCover and picks the captured view. Capture
     * runs on the calling thread here, not on the pool. Success closes loading, toasts, reports
     * and dismisses the dialog. Failure only closes loading, and the dialog stays open.
     */
    private static void savePosterOrLongCoverToAlbum(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareDialog view, boolean showPoster) {
        fragmentV2.$(LoadingProxy.class).show(false);
        BitmapUtils.saveBitmapToAlbum(fragmentV2, getPosterOrLongCoverBitmap(view, showPoster), new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                fragmentV2.$(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_save_album_success_tips);
                fragmentV2.$(CommonYshPresenter.class).reportLog("ARTICLE_SHARE", articleDetails.getId(), articleDetails.getCkey());
                view.dismiss();
            }

            @Override
            public void onFail() {
                fragmentV2.$(LoadingProxy.class).close();
            }
        });
    }

    /**
     * The same bitmap fills both thumbnail slots. The description is empty and the listener is
     * null, so no ARTICLE_SHARE report follows a link share.
     */
    private static void shareUrlToWeChatMoment(ShareArticleInfo shareArticleInfo, Bitmap defBitmap) {
        ShareUtils.shareUrlToWeChatMoment(shareArticleInfo.getTitle(), "", shareArticleInfo.getH5Url(), defBitmap, defBitmap, null);
    }

    /**
     * Looks up the target id inside the dialog's center holder, so that view must already hold the
     * poster or long-cover layout, and it must be laid out. Bitmap.createBitmap throws
     * IllegalArgumentException on a zero width or height.
     */
    private static Bitmap getPosterOrLongCoverBitmap(ShareDialog view, boolean showPoster) {
        View rootBg = view.getHolderCenterView().getView();
        if (showPoster) {
            View posterRootView = rootBg.findViewById(R.id.fl_poster);
            // RGB_565 stores no alpha channel, using 2 bytes per pixel, so any transparent areas
            // of the poster render opaque.
            Bitmap bitmap = Bitmap.createBitmap(posterRootView.getWidth(), posterRootView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            posterRootView.draw(canvas);
            return bitmap;
        } else {
            View longCoverView = rootBg.findViewById(R.id.cl_long_cover);
            Bitmap bitmap = BitmapUtils.getBitmap(longCoverView);
            // The long-cover capture goes through BitmapUtils.getBitmap and is then passed to
            // zoomBitmap with 512. The poster path returns its drawing unscaled.
            return BitmapUtils.zoomBitmap(bitmap, 512);
        }
    }

    /**
     * Asks for both the share log and the QR code on every request. show(true) opens the indicator
     * before the request, and callers close it in their callbacks or later steps.
     */
    private static void getPutShareInfo(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, SimpleOnNetWorkCallback callback) {
        ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
        shareArticleRequest.setArticleId(articleDetails.getId());
        shareArticleRequest.setNeedLog(1);
        shareArticleRequest.setNeedQrCode(1);
        fragmentV2.$(LoadingProxy.class).show(true);
        fragmentV2.$(SharePresenter.class).putShare(shareArticleRequest, callback);
    }

    // Waits for the web page to finish loading, then captures the article content off the UI thread
    private static void getArticleContentBitmap(NewsArticleDetailsFragmentV2 fragmentV2, OnNewsShareListener onNewsShareListener, long waitTime) {
        // Hidden while the capture is pending, and INVISIBLE keeps its layout space. Each give-up
        // and retry path puts beforeState back. Restoring before the recursive call matters
        // because that call re-reads the visibility and would otherwise save INVISIBLE as the
        // state to return to.
        int beforeState = fragmentV2.dislikeView.getVisibility();
        fragmentV2.dislikeView.setVisibility(View.INVISIBLE);
        fragmentV2.dislikeView.postDelayed(() -> {
            // Polling gives up once the accumulated wait reaches 5000 ms. The caller seeds 0 or
            // 500 and each retry adds 500 to the field before rescheduling, so a page that never
            // finishes loading stops being polled after about 5 s.
            if (fragmentV2.longCoverWaitTime >= 5000) {
                fragmentV2.$(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.news_webpage_not_load_finished_please_wait);
                fragmentV2.dislikeView.setVisibility(beforeState);
                return;
            }
            if (!fragmentV2.isWebPageLoadFinished) {
                fragmentV2.dislikeView.setVisibility(beforeState);
                fragmentV2.longCoverWaitTime += 500;
                // Later rounds always wait a fixed 500 ms. The caller's seed affects only the
                // first delay.
                getArticleContentBitmap(fragmentV2, onNewsShareListener, 500);
                return;
            }
            // Drops any queued capture on the shared field before queuing this one. The
            // articleContent capture then runs on a pool thread, and the loading close, bitmap
            // delivery and dislikeView restore happen together on the UI thread.
            ThreadPoolManager.get().remove(fragmentV2.longCoverRunnable);
            ThreadPoolManager.get().execute(fragmentV2.longCoverRunnable = () -> {
                Bitmap bitmap = BitmapUtils.getBitmap(fragmentV2.articleContent);
                if (fragmentV2.getActivity() == null) {
                    return;
                }
                fragmentV2.getActivity().runOnUiThread(() -> {
                    fragmentV2.$(LoadingProxy.class).close();
                    onNewsShareListener.onBitmapReady(bitmap);
                    fragmentV2.dislikeView.setVisibility(beforeState);
                });
            });
        }, waitTime);
    }

    /**
     * Default share thumbnail. It first posts NewsEvent.Article_Share with the article id and
     * share flag set, so every mini-program or Moments network share fires this event. Non-Chamber
     * publish types get the stock drawable synchronously, while Chamber articles get a rendered
     * card once the logo load settles.
     */
    private static void getShareDefBitmap(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, OnNewsShareListener onNewsShareListener) {
        DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(articleDetails.getId());
        dynamicEventInfo.setShare(true);
        EventManager.send(NewsEvent.Article_Share, dynamicEventInfo);
        if (!Newss.PublishType.Chamber.equals(articleDetails.getPublishType())) {
            onNewsShareListener.onBitmapReady(BitmapUtils.getBitmap(R.drawable.common_ic_share_article, fragmentV2.getActivity()));
            return;
        }
        // For example, articleType "1" gives ChamberShareCommitteeView named by getSource(), and
        // "0" or null gives ChamberShareChamberView named by getChamberName().
        boolean fromCommittee = "1".equals(articleDetails.getArticleType());
        String logo = articleDetails.getSourceLogo();
        String name = fromCommittee ? articleDetails.getSource() : articleDetails.getChamberName();
        View view = fromCommittee ?
                fragmentV2.$(ChamberShareCommitteeView.class).setName(name) :
                fragmentV2.$(ChamberShareChamberView.class).setName(name);
        Glide.with(fragmentV2).asBitmap().load(logo).into(new SimpleCustomTarget() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap defBitmap = createShareChamberBitmap(view, resource);
                onNewsShareListener.onBitmapReady(defBitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed logo load still delivers a card, with the default chamber head drawable
                // as the avatar.
                Bitmap defBitmap = createShareChamberBitmap(view, ResUtils.getDrawable(R.drawable.common_ic_chamber_default_head_1));
                onNewsShareListener.onBitmapReady(defBitmap);
            }
        });
    }

    /**
     * Fetches share info only to read the QR code URL. The loading indicator opened by
     * getPutShareInfo stays up until getArticleContentBitmap closes it. Only onResourceReady is
     * handled, so if the QR image fails to load the listener is not called and the long-cover
     * sheet does not open.
     */
    private static void getLongCoverShareBitmap(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, OnNewsShareListener onNewsShareListener) {
        getPutShareInfo(fragmentV2, articleDetails, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestId, Object result, Response<?> response) {
                if (!(result instanceof ShareArticleInfo)) {
                    return;
                }
                String url = ((ShareArticleInfo) result).getQrCodeUrl();
                Glide.with(fragmentV2).asBitmap().load(url).into(new SimpleCustomTarget() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onNewsShareListener.onBitmapReady(resource);
                    }
                });
            }
        });
    }

    /**
     * The listener runs before loading is closed, so showPosterSharePage is already opening while
     * the indicator is still up.
     */
    private static void getPosterShareBitmap(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, OnNewsShareInfoListener onNewsShareListener) {
        getPutShareInfo(fragmentV2, articleDetails, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestId, Object result, Response<?> response) {
                if (!(result instanceof ShareArticleInfo)) {
                    return;
                }
                ShareArticleInfo shareArticleInfo = (ShareArticleInfo) result;
                onNewsShareListener.onShareInfo(shareArticleInfo);
                fragmentV2.$(LoadingProxy.class).close();
            }
        });
    }

    /**
     * Replaces the dialog's content-top holder with the two-button choice and restyles the center
     * and bottom backgrounds. Each button dismisses this dialog before starting its fetch, so the
     * next sheet opens in place of this one.
     */
    private static OnShareViewListener<ShareDialog> createImageSelectShareViewListener(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails) {
        return (shareDialog, shareTool, baseInfoFlowBean, shareInfo) -> {
            View rootView = LayoutInflater.from(fragmentV2.getContext()).inflate(R.layout.news_layout_article_details_share_image_select, null);
            // Set explicitly because inflating with a null parent discards the layout root's own
            // layout params.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            CommonHolder topHolder = shareDialog.getContentTopView();
            View centerRootView = shareDialog.getContentRootView().getView();
            View centerContainer = shareDialog.getContentCenterView().getView();
            View bottomButtonContainer = shareDialog.getContentBottomButtonView().getView();
            topHolder.removeAll();
            topHolder.addView(rootView);
            topHolder.$(R.id.iv_poster_share).listener((View.OnClickListener) v -> {
                shareDialog.dismiss();
                getPosterShareBitmap(fragmentV2, articleDetails, shareArticleInfo -> showPosterSharePage(fragmentV2, articleDetails, shareArticleInfo));
            });
            topHolder.$(R.id.iv_long_cover_share).listener((View.OnClickListener) v -> {
                shareDialog.dismiss();
                getLongCoverShareBitmap(fragmentV2, articleDetails, qrCode -> showLongCoverSharePage(fragmentV2, articleDetails, qrCode));
            });
            centerRootView.setBackgroundResource(R.drawable.business_share_shape_center_gray_bg);
            centerContainer.setBackground(null);
            bottomButtonContainer.setBackgroundColor(Color.WHITE);
        };
    }

    /**
     * Hides the top holder and swaps the center content for the poster layout. With a null
     * shareArticleInfo, title, content and label stay empty and hidden, the QR view loads an empty
     * string, and setPosterImage is not called.
     */
    private static OnShareViewListener<ShareDialog> createPosterShareViewListener(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, ShareArticleInfo shareArticleInfo) {
        return (shareDialog, shareTool, baseInfoFlowBean, shareInfo) -> {
            CommonHolder topHolder = shareDialog.getHolderTopView();
            topHolder.visible(Boolean.FALSE);
            View rootView = LayoutInflater.from(fragmentV2.getContext()).inflate(R.layout.news_layout_article_details_share_poster, null);
            ViewGroup centerRootView = (ViewGroup) shareDialog.getHolderCenterView().getView();
            centerRootView.removeAllViews();
            centerRootView.addView(rootView);
            centerRootView.setVisibility(View.VISIBLE);
            String title = "";
            String content = "";
            String label = "";
            String miniProgramCodeUrl = "";
            if (shareArticleInfo != null) {
                List<Object> postImageList = new ArrayList<>();
                // Fills the list, then shows it with randomPosterImage false so the main image
                // view stays visible.
                getPosterBitmap(fragmentV2, shareArticleInfo, postImageList);
                setPosterImage(fragmentV2, false, postImageList, rootView);
                title = shareArticleInfo.getTitle();
                content = shareArticleInfo.getContent();
                ShareArticleInfo.ContentColumnVODTO contentColumnVO = shareArticleInfo.getContentColumnVO();
                if (contentColumnVO != null) {
                    label = contentColumnVO.getColumnName();
                }
                miniProgramCodeUrl = shareArticleInfo.getQrCodeUrl();
            }
            TextView titleView = rootView.findViewById(R.id.tv_title);
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView contentView = rootView.findViewById(R.id.tv_content);
            // Converted from HTML for display, but the visibility test below checks the raw HTML
            // string, not the converted text.
            contentView.setText(RichTextUtils.returnAllContentFromHtml(content));
            contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            TextView labelView = rootView.findViewById(R.id.tv_label);
            labelView.setText(label);
            labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
            RoundSketchImageView miniProgramCodeView = rootView.findViewById(R.id.iv_mini_program_code);
            Glide.with(fragmentV2).load(miniProgramCodeUrl).into(miniProgramCodeView);
            String texts = ResUtils.getString(R.string.common_share_article_read_more);
            SpannableString spannableString = new SpannableString(texts);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
            // Colors characters at indices 3 to 5, since the end of 6 is exclusive. setSpan throws
            // IndexOutOfBoundsException if the localized string is shorter than 6 characters.
            spannableString.setSpan(foregroundColorSpan, 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            TextView readMoreTV = rootView.findViewById(R.id.tv_read_more);
            readMoreTV.setText(spannableString);
        };
    }

    /**
     * Index 0 goes to the main image, as a URL string or a Bitmap, both of which Glide loads.
     * Indices 1 and 2 fill the side images only when they are strings. Any later strings overwrite
     * imageUrl3.
     */
    private static void setPosterImage(NewsArticleDetailsFragmentV2 fragmentV2, boolean randomPosterImage, List<Object> postImageList, View view) {
        Object imageUrl = "";
        String imageUrl2 = "";
        String imageUrl3 = "";
        for (int i = 0; i < postImageList.size(); i++) {
            Object item = postImageList.get(i);
            if (i == 0) {
                imageUrl = item;
            } else if (i == 1) {
                if (item instanceof String) {
                    imageUrl2 = (String) item;
                }
            } else if (item instanceof String) {
                imageUrl3 = (String) item;
            }
        }
        // Side images need both slots. For example, ["a", "b"] leaves imageUrl3 empty and hides
        // both sides, while ["a", "b", "c"] shows all three.
        boolean hideMultiImage = TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3);
        RoundSketchImageView2 imageView = view.findViewById(R.id.iv_image);
        imageView.setVisibility(randomPosterImage ? View.GONE : View.VISIBLE);
        Glide.with(fragmentV2).load(imageUrl).into(imageView);

        view.findViewById(R.id.v_image).setVisibility(hideMultiImage ? View.GONE : View.VISIBLE);

        RoundSketchImageView2 imageView2 = view.findViewById(R.id.iv_image2);
        Glide.with(fragmentV2).load(imageUrl2).into(imageView2);
        imageView2.setVisibility(hideMultiImage ? View.GONE : View.VISIBLE);
        RoundSketchImageView2 imageView3 = view.findViewById(R.id.iv_image3);
        Glide.with(fragmentV2).load(imageUrl3).into(imageView3);
        imageView3.setVisibility(hideMultiImage ? View.GONE : View.VISIBLE);
    }

    /**
     * posterUrl wins and gives a single entry. Otherwise coverType "2" takes up to the first 3
     * imgUrls and any other type takes only the first. For example, 5 URLs give 3 entries with
     * type "2" and 1 entry otherwise.
     */
    private static void getPosterBitmap(NewsArticleDetailsFragmentV2 fragmentV2, ShareArticleInfo shareArticleInfo, List<Object> postImageList) {
        String posterUrl = shareArticleInfo.getPosterUrl();
        if (TextUtils.isEmpty(posterUrl)) {
            List<String> imgUrls = shareArticleInfo.getImgUrls();
            if (imgUrls != null && !imgUrls.isEmpty()) {
                boolean showMultiImage = "2".equals(shareArticleInfo.getCoverType());
                int size = showMultiImage ? Math.min(imgUrls.size(), 3) : 1;
                for (int i = 0; i < size; i++) {
                    postImageList.add(imgUrls.get(i));
                }
            }
        } else {
            postImageList.add(posterUrl);
        }
        // Guarantees a non-empty list. Here index 0 is a Bitmap of the stock poster drawable
        // rather than a URL.
        if (postImageList.isEmpty()) {
            postImageList.add(BitmapUtils.getBitmap(R.drawable.common_ic_share_article_poster, fragmentV2.getActivity()));
        }
    }

    /**
     * Long-cover content sits 90 dp below the top through MarginLayoutParams, with the top holder
     * hidden. The title comes from articleDetails, not from share info. The cover shows the
     * captured article content, and the QR view shows the fetched code bitmap.
     */
    private static OnShareViewListener<ShareDialog> createLongCoverShareViewListener(NewsArticleDetailsFragmentV2 fragmentV2, NewsArticleDetails articleDetails, Bitmap contentBitmap, Bitmap qrCode) {
        return (shareDialog, shareTool, baseInfoFlowBean, shareInfo) -> {
            ViewGroup.MarginLayoutParams centerRootParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            centerRootParams.topMargin = (int) ResUtils.dpToPx(90);
            View rootView = LayoutInflater.from(fragmentV2.getContext()).inflate(R.layout.news_layout_article_details_share_long_cover, null);
            rootView.setLayoutParams(centerRootParams);
            ViewGroup centerRootView = (ViewGroup) shareDialog.getHolderCenterView().getView();
            centerRootView.removeAllViews();
            centerRootView.addView(rootView);
            centerRootView.setVisibility(View.VISIBLE);
            shareDialog.getHolderTopView().visible(Boolean.FALSE);
            String readMoreTips = ResUtils.getString(R.string.common_share_article_read_more);
            int mainTheme = ResUtils.getColor(R.color.theme_main);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mainTheme);
            SpannableString spannableString = new SpannableString(readMoreTips);
            // Same 3–6 highlight and the same minimum string length as on the poster sheet.
            spannableString.setSpan(foregroundColorSpan, 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            TextView titleView = rootView.findViewById(R.id.tv_article_title);
            ImageView contentIV = rootView.findViewById(R.id.iv_article_cover);
            ImageView qrCodeIV = rootView.findViewById(R.id.iv_qr_code);
            TextView detailsTV = rootView.findViewById(R.id.tv_read_more);
            titleView.setText(articleDetails.getTitle());
            contentIV.setImageBitmap(contentBitmap);
            qrCodeIV.setImageBitmap(qrCode);
            detailsTV.setText(spannableString);
        };
    }

    /**
     * A committee card renders at 340×270 dp with only its name set. A chamber card also gets the
     * logo as its avatar and renders at 375×300 dp. Both go through BitmapUtils.getBitmap at that
     * size.
     */
    private static Bitmap createShareChamberBitmap(View view, Object logo) {
        int shareViewWidth = (int) ResUtils.dpToPx(340);
        int shareViewHeight = (int) ResUtils.dpToPx(270);
        if (view instanceof ChamberShareChamberView) {
            ChamberShareChamberView ChamberShareChamberView = (ChamberShareChamberView) view;
            ChamberShareChamberView.setAvatar(logo);
            shareViewWidth = (int) ResUtils.dpToPx(375);
            shareViewHeight = (int) ResUtils.dpToPx(300);
        }
        Bitmap defBitmap = BitmapUtils.getBitmap(view, shareViewWidth, shareViewHeight);
        return defBitmap;
    }
}
