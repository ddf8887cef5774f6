// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the standard player view, with only the
// members this app calls; it plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * A video player view: the layout of {@link #getLayoutId()} (views found by their id names: start, loading,
 * surface_container, progress, bottom_progressbar, current, total, title, back, fullscreen), a media player for the
 * source given to {@link #setUp}, the start button to pause and resume, the seek bar (and, with the touch widget on,
 * a sideways drag over the picture) to seek, and the events told to the {@link VideoAllCallBack}.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 5, COMPLETE = 6, ERROR = 7;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::showProgress;
    private MediaPlayer mediaPlayer;
    private int state = IDLE;
    private String url = "";
    private String title = "";
    private boolean touchWidget;
    private boolean pausedByHost;
    private VideoAllCallBack callBack;
    private ENPlayView startButton;
    private ENDownloadView loadingView;
    private SeekBar progressBar;
    private ProgressBar bottomProgressBar;
    private TextView currentTime, totalTime, titleText;
    private ImageView backButton, fullscreenButton;
    private SurfaceHolder surface;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        // fullFlag is ignored here; in GSYVideoPlayer it marks the instance that is built as a
        // player's fullscreen copy.
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout; the library's own "video_layout_standard" unless a subclass gives another. */
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        startButton = find("start");
        loadingView = find("loading");
        progressBar = find("progress");
        bottomProgressBar = find("bottom_progressbar");
        currentTime = find("current");
        totalTime = find("total");
        titleText = find("title");
        backButton = find("back");
        fullscreenButton = find("fullscreen");
        ViewGroup surfaceContainer = find("surface_container");
        if (surfaceContainer != null) {
            // The picture goes to a SurfaceView, while GSYVideoPlayer draws on a TextureView
            // unless another render type is chosen.
            SurfaceView picture = new SurfaceView(context);
            picture.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    surface = holder;
                    if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    surface = null;
                }
            });
            surfaceContainer.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            GestureDetector drag = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return touchWidget;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    // Only sideways drags are handled. GSYVideoPlayer's touch widget also sets
                    // brightness and volume on upright drags, so this stub never sends
                    // onTouchScreenSeekLight or onTouchScreenSeekVolume.
                    if (!touchWidget || mediaPlayer == null || state < PLAYING || Math.abs(dx) < Math.abs(dy)) {
                        return false;
                    }
                    int to = Math.max(0, Math.min(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition()
                            - (int) (dx / Math.max(1, getWidth()) * mediaPlayer.getDuration())));
                    mediaPlayer.seekTo(to);
                    showProgress();
                    tell(VideoAllCallBack::onTouchScreenSeekPosition);
                    return true;
                }
            });
            picture.setOnTouchListener((v, event) -> drag.onTouchEvent(event));
        }
        if (startButton != null) {
            startButton.setOnClickListener(v -> clickStart());
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    if (mediaPlayer != null && state >= PLAYING && state != ERROR) {
                        mediaPlayer.seekTo(bar.getProgress());
                        showProgress();
                    }
                    tell(VideoAllCallBack::onClickSeekbar);
                }
            });
        }
        showState();
    }

    /** The source to play and the title shown over it. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored, whereas GSYVideoPlayer caches the stream on disk while it
        // plays when the flag is true.
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        if (titleText != null) titleText.setText(this.title);
        return true;
    }

    /** Whether a sideways drag over the picture seeks. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Opens the source and plays it once it is prepared; a source that can't be opened is a play error. */
    public void startPlayLogic() {
        releasePlayer();
        // Playback runs through android.media.MediaPlayer, whereas GSYVideoPlayer plays through
        // IjkPlayer by default.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        GSYVideoManager.opened(player);
        player.setOnPreparedListener(mp -> {
            state = PLAYING;
            mp.start();
            showState();
            tell(VideoAllCallBack::onPrepared);
        });
        player.setOnCompletionListener(mp -> {
            state = COMPLETE;
            showState();
            tell(VideoAllCallBack::onAutoComplete);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playError();
            return true;
        });
        state = PREPARING;
        showState();
        tell(VideoAllCallBack::onStartPrepared);
        // the source is opened after this call returns, as the player's preparing thread does
        handler.post(() -> {
            if (mediaPlayer != player) return;
            try {
                player.setDataSource(url);
                if (surface != null) player.setDisplay(surface);
                player.prepareAsync();
            } catch (Exception e) {
                playError();
            }
        });
    }

    /** The host is paused: playback pauses until {@link #onVideoResume()}. */
    public void onVideoPause() {
        if (state == PLAYING) {
            mediaPlayer.pause();
            state = PAUSED;
            pausedByHost = true;
            showState();
        }
    }

    /** The host is back: playback that {@link #onVideoPause()} paused goes on. */
    public void onVideoResume() {
        if (state == PAUSED && pausedByHost) {
            mediaPlayer.start();
            state = PLAYING;
            showState();
        }
        pausedByHost = false;
    }

    private void clickStart() {
        switch (state) {
            case PLAYING:
                mediaPlayer.pause();
                state = PAUSED;
                showState();
                tell(VideoAllCallBack::onClickStop);
                break;
            case PAUSED:
                mediaPlayer.start();
                state = PLAYING;
                showState();
                tell(VideoAllCallBack::onClickResume);
                break;
            case ERROR:
                tell(VideoAllCallBack::onClickStartError);
                startPlayLogic();
                break;
            case PREPARING:
                break;
            default:
                tell(VideoAllCallBack::onClickStartIcon);
                startPlayLogic();
        }
    }

    private void playError() {
        state = ERROR;
        releasePlayer();
        showState();
        tell(VideoAllCallBack::onPlayError);
    }

    private void releasePlayer() {
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            GSYVideoManager.closed(mediaPlayer);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    private void showState() {
        if (startButton != null) {
            if (state == PLAYING) startButton.play();
            else startButton.pause();
            startButton.setVisibility(state == PREPARING ? INVISIBLE : VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == PREPARING ? VISIBLE : INVISIBLE);
            if (state == PREPARING) loadingView.start();
            else loadingView.reset();
        }
        showProgress();
    }

    /** Position and length as the player has them, every half second while playing. */
    private void showProgress() {
        handler.removeCallbacks(tick);
        boolean open = mediaPlayer != null && state >= PLAYING && state != ERROR;
        int position = open ? mediaPlayer.getCurrentPosition() : 0;
        int duration = open ? mediaPlayer.getDuration() : 0;
        for (ProgressBar bar : new ProgressBar[] {progressBar, bottomProgressBar}) {
            if (bar != null) {
                bar.setMax(duration);
                bar.setProgress(position);
            }
        }
        if (currentTime != null) currentTime.setText(time(position));
        if (totalTime != null) totalTime.setText(time(duration));
        if (state == PLAYING) handler.postDelayed(tick, 500);
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private interface Event {
        void to(VideoAllCallBack callBack, String url, Object... objects);
    }

    private void tell(Event event) {
        if (callBack != null) event.to(callBack, url, title, this);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }
}
