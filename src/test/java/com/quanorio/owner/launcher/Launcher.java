/*
 * Runs the app inside Robolectric as a scripted session and keeps its own back stack of
 * ActivityControllers, since every screen is built by hand. run starts the stub server, the MQTT
 * broker and the launcher Activity, then hands each script line to perform, which acts and then
 * calls settle; report then prints and snapshots the result. start and settle call each other:
 * start pushes a screen and settles, while settle drains started services and Activities, pops
 * finished screens with their results and resumes the one on top. picker and pickRequest carry a
 * system picture request from start to a later pick step.
 */
package com.quanorio.owner.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanorio.base_component.bean.bean.login.TokenModel;
import com.quanorio.base_component.bean.user.AccountLogin;
import com.quanorio.base_qrcode.scan.CameraStandIn;
import com.quanorio.owner.application.OwnerApp;
import stubs.server.MqttBroker;
import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Starts the program in its host, Robolectric, the way a phone would: the manifest's Application, then the
 * launcher Activity, with the stand-in backend on 127.0.0.1 (-Dlauncher.session=MOBILE:DAYS: an account that
 * signed in on this phone earlier, its token DAYS from expiry). Then it follows a script of user actions
 * (-Dlauncher.script=FILE, one per line): tap ID_OR_TEXT (TEXT #N: the N-th of equal texts) | type ID TEXT (TEXT "sms:PHONE": the last code the
 * stand-in sent to PHONE) | back | wait MS | route PATH [MAP_PARAMS_JSON] (a deep link; route-json: the map as JSON, for
 * screens that read it so) | page LINK_TEXT_OR_URL (the web page in front follows a link, as the user taps it in the
 * page) | link TEXT (the link of that text inside a label) | draw ID (a stroke across the view, e.g. a signature) |
 * scan TEXT (the camera sees a QR code of TEXT) | turn WHEEL_ID N (a picker's wheel turns N rows) | wheel INDEX NUMBER
 * (the INDEX-th wheel on screen, 0 the leftmost, turned to the item NUMBER) | pick FILE (answers
 * the screen that asked the system for a picture or the camera with that file). A screen started
 * for a result gets it back when it finishes. wechat USER_JSON (WeChat installed, signed in as that user: openid,
 * unionid, screen_name, gender, iconurl) | push EXTRA_JSON (a push notification arrives) | open-push (the user taps it) |
 * mqtt JSON (the chat server sends the signed-in account a message). The chat server's MQTT broker runs at the
 * address of the app's setting and logs what the app publishes. A view is found on top:
 * of screens stacked in one container, the last added. After each step it prints the foreground Activity, the visible views,
 * the open popup and dialog and the last toast, and writes a PNG of
 * the screen, with the screen's open dialog and popup drawn over it, to target/launcher/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launcher {

  /**
   * The top screen sits at the head, where push, pop and peek act. Iteration runs from the top
   * down, which bringToFront relies on to find the nearest matching screen.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /**
   * Screens this class paused when another started over them. Membership decides whether a screen
   * back on top needs resuming, or whether it must still be paused before it is stopped, so no
   * lifecycle step runs twice.
   */
  private final java.util.Set<Activity> paused = new java.util.HashSet<>();
  /**
   * Web views whose first page is already in their recorded history, so that page is added only
   * once.
   */
  private final java.util.Set<android.webkit.WebView> browsed = new java.util.HashSet<>();
  /**
   * Running services by class name, so a second start reaches the same instance unless that
   * service stopped itself.
   */
  private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
  /** The screen that asked the system for a picture or the camera, and its request. */
  private Activity picker;
  private Intent pickRequest;
  /**
   * Counts reports and numbers both the printed step and its PNG file.
   */
  private int step;
  /**
   * One counter shared by all services, so every startCommand gets a new, rising start id.
   */
  private int startId;
  private Store store;
  private MqttBroker broker;

  @Test
  public void run() throws Exception {
    store = Store.load(Store.DEFAULT_SEED);
    StubServer server = new StubServer(store).start(StubServer.DEFAULT_PORT);
    Application app = RuntimeEnvironment.getApplication();
    // the chat server's broker at the address of the app's setting, and Paho's service bound as the system binds it
    com.quanorio.base_component.bean.bean.hide.AppConfig config = OwnerApp.Companion.getInstance().getAppConfig();
    // The port is taken from the configured MQTT URL by java.net.URI, and the config's secret key
    // is handed to the broker as well.
    broker = new MqttBroker(java.net.URI.create(config.getMQTT_URL()).getPort(), config.getMQTT_SECRET_KEY());
    // MQTT messages the stub server sends go out through this broker's publish.
    server.mqtt = broker::publish;
    com.quanorio.base_component.AppForTest.INSTANCE.bindMqttService();
    // Whatever a step throws, the finally block below still stops the server and the broker.
    try {
      System.out.println("Application: " + app.getClass().getName());
      // a path that no module of the build serves yet shows as ARouter's debug toast
      ARouter.openDebug();
      CameraStandIn.install();
      com.jay.base_video.MediaStandIn.install();
      // the update server (a fixed host in OwnerApp) is the stand-in's /update/
      com.zalnotec.lib.util.UpdateConfig.initDefaultIcon("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/update/");
      // the user allows the camera and storage when the app asks
      shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
          android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      String session = System.getProperty("launcher.session");
      if (session != null) {
        signedInEarlier(server.store(), session);
      }
      // The manifest's launcher entry, as a home screen would start it. start pushes it and
      // settles before the first report.
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      start(launch);
      report("start");
      String script = System.getProperty("launcher.script");
      List<String> lines = script == null ? List.of() : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
      for (String line : lines) {
        line = line.trim();
        // Lines are trimmed first, so blank lines and indented lines starting with # are skipped
        // as well.
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        perform(line);
        report(line);
      }
    } finally {
      server.stop();
      broker.stop();
    }
  }

  /** -Dlauncher.session=MOBILE:DAYS: this phone signed in as MOBILE earlier, and its token has DAYS left. */
  private static void signedInEarlier(Store store, String session) {
    // For example, "13800000001:3" gives the account with that mobile and a token issued for 3
    // days. Without a colon, parts[1] does not exist and the run stops with an exception.
    String[] parts = session.split(":");
    Store.Account account = store.account(parts[0]);
    Store.Token token = store.issueToken(account, Integer.parseInt(parts[1]));
    AccountLogin login = new AccountLogin();
    login.setAccountId(account._id);
    login.setPhone(account.mobile);
    login.setName(account.name);
    login.setIdentityCardId(account.id_card_no);
    TokenModel model = new TokenModel();
    model.setAccessToken(token.accessToken);
    model.setRefreshToken(token.refreshToken);
    model.setExpiredAt(String.valueOf(token.expiredAt));
    // Both are set on the app before the launcher Activity starts, so that screen starts with this
    // session.
    OwnerApp.Companion.getInstance().setAccountLogin(login);
    OwnerApp.Companion.getInstance().setTokenModel(model);
    System.out.println("session: " + account.mobile + ", token " + token.accessToken + " expires at " + token.expiredAt);
  }

  private void perform(String line) throws Exception {
    // Splits into at most three words, so the last keeps its spaces: "type et_note two words"
    // gives et_note and "two words". tap, link, page and push read the rest of the line
    // themselves, so a text with spaces or " #N" stays whole.
    String[] words = line.split("\\s+", 3);
    switch (words[0]) {
      case "tap":
        tap(find(line.substring(4).trim()));
        break;
      case "type":
        // With no text after the id, an empty text is typed: a field is cleared and a row of boxes
        // is left as it is.
        type(find(words[1]), words.length > 2 ? words[2] : "");
        break;
      case "link":
        link(top().getWindow().getDecorView(), line.substring(5).trim());
        break;
      case "draw":
        View pad = find(words[1]);
        // Each row of stroke is action, x in tenths of the width and y in quarters of the height,
        // and x also sets the event time at 20 ms per tenth. So {2, 3, 2} is ACTION_MOVE at 0.3 of
        // the width, mid height, 60 ms after the down; 0 and 1 are ACTION_DOWN and ACTION_UP.
        long t = android.os.SystemClock.uptimeMillis();
        int[][] stroke = {{0, 1, 1}, {2, 3, 2}, {2, 6, 3}, {1, 8, 2}};
        for (int[] p : stroke) {
          pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + p[1] * 20, p[0], pad.getWidth() * p[1] / 10f, pad.getHeight() * p[2] / 4f, 0));
        }
        break;
      case "wechat":
        // WeChat on this phone, signed in as the user whose details (as the share SDK hands them on) are given as JSON
        android.content.pm.PackageInfo weixin = new android.content.pm.PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new android.content.pm.ApplicationInfo();
        weixin.applicationInfo.packageName = weixin.packageName;
        weixin.applicationInfo.metaData = new android.os.Bundle();
        // Gson reads the JSON into a plain Map, so numbers arrive as doubles and are stored in the
        // metadata as text such as "1.0". Strings keep their value.
        new com.google.gson.Gson().fromJson(line.substring(7), java.util.Map.class)
            .forEach((k, v) -> weixin.applicationInfo.metaData.putString(String.valueOf(k), String.valueOf(v)));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        break;
      case "back":
        // Only asks the Activity to go back. If it finishes, settle pops it and hands its result
        // down.
        top().onBackPressed();
        break;
      case "scan": // scan TEXT: the camera of the scanner on the screen sees a QR code of TEXT
        CameraStandIn.show(top(), line.substring(5).trim());
        break;
      case "pick":
        pick(words[1]);
        break;
      case "turn": // turn WHEEL_ID N: the user turns a picker's wheel N rows, a tap a row (N < 0: up)
        turn(find(words[1]), Integer.parseInt(words[2].trim()));
        break;
      // Without a JSON map, map_params is put as null.
      case "route":
        // a deep link, as a tester opens one: the path (and its map_params as JSON) through ARouter
        ARouter.getInstance().build(words[1]).withSerializable("map_params",
            words.length > 2 ? new com.google.gson.Gson().fromJson(words[2], java.util.HashMap.class) : null).navigation();
        break;
      case "route-json":
        // Unlike route, the map goes through as its JSON text, or "{}" when none is given.
        ARouter.getInstance().build(words[1]).withString("map_params", words.length > 2 ? words[2] : "{}").navigation();
        break;
      case "page":
        page(line.substring(5).trim());
        break;
      case "wheel":
        // turns the INDEX-th picker wheel on screen (0: leftmost) to the item NUMBER
        List<View> wheels = new java.util.ArrayList<>();
        // Wheels are gathered in depth-first child order, which INDEX counts in. For wheels side
        // by side in one row, that order is left to right.
        collect(top().getWindow().getDecorView(), com.contrarywind.view.WheelView.class, wheels);
        Gestures.turn((com.contrarywind.view.WheelView) wheels.get(Integer.parseInt(words[1])), words[2]);
        break;
      case "push": // push EXTRA_JSON: a push notification arrives (title and summary from its "title" and "summary")
        com.google.gson.JsonObject extra = com.google.gson.JsonParser.parseString(line.substring(5)).getAsJsonObject();
        // The whole JSON object becomes the notification's extra, and title and summary fall back
        // to empty text when absent.
        com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.deliver(extra.has("title") ? extra.get("title").getAsString() : "",
            extra.has("summary") ? extra.get("summary").getAsString() : "", extra.toString(),
            com.quanorio.base_push_aliyun.push.ThirdPushPopupActivity.class);
        break;
      case "open-push": // the user taps the last push notification
        com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.open();
        break;
      case "mqtt": // mqtt JSON: the chat server publishes a message to the signed-in account
        // The message is addressed by the signed-in account's id, so this step needs a session.
        broker.publish(OwnerApp.Companion.getInstance().getAccountLogin().getAccountId(), line.substring(5));
        break;
      case "wait":
        // Advances the paused main looper's clock by MS and runs whatever falls due. No real time
        // passes for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
        break;
      default:
        throw new IllegalArgumentException("unknown step: " + line);
    }
    // Every step ends settled, so report sees the screens its effects opened or closed.
    settle();
  }

  /** Runs what is due, follows the Activities that were started and drops the finished ones. */
  private void settle() {
    // the stand-in's answers arrive on other threads and are handed to the main looper
    for (int i = 0; i < 10; i++) {
      // Ten rounds of idling and a real 60 ms sleep give about 600 ms for replies from other
      // threads to be posted and run.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(60);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    // services the app started run (the one already running gets the new start)
    for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      // A service never started, or one that stopped itself, is built and created anew. A running
      // one only gets another startCommand.
      org.robolectric.android.controller.ServiceController<?> service = services.get(start.getComponent().getClassName());
      if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
        try {
          service = Robolectric.buildService(Class.forName(start.getComponent().getClassName()).asSubclass(android.app.Service.class), start).create();
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(e);
        }
        services.put(start.getComponent().getClassName(), service);
      }
      service.withIntent(start).startCommand(0, ++startId);
      shadowOf(Looper.getMainLooper()).idle();
    }
    boolean cameUp = false;
    // At most 20 starts per call, which bounds a chain of screens that keep starting one another.
    for (int i = 0; i < 20; i++) {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // A start made from the top screen is looked for there when the application has recorded
      // none.
      if (next == null && !stack.isEmpty()) {
        next = shadowOf(top()).getNextStartedActivity();
      }
      // Finished screens are popped before the next one is pushed. A screen that finishes while
      // starting the next therefore leaves only the next on the stack.
      while (!stack.isEmpty() && top().isFinishing()) {
        ActivityController<? extends Activity> done = stack.pop();
        if (!stack.isEmpty()) {
          try { // the screen below gets the result if it started this one for a result
            // receiveResult matches the request the screen below made. For a screen started
            // without a result it throws, which is taken to mean no result is due.
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
          } catch (RuntimeException notForResult) {
            // started for no result
          }
        }
        // Pause, stop and destroy in that order, as the system winds an Activity down.
        done.pause().stop().destroy();
      }
      if (next == null) {
        break;
      }
      start(next);
      cameUp = true;
    }
    // The screen left on top after the pops is resumed if this class had paused it; paused.remove
    // also forgets it.
    if (!stack.isEmpty() && paused.remove(top())) {
      stack.peek().resume();
      cameUp = true;
    }
    // the frames of a moment are drawn: lists lay out their rows, pages finish scrolling; what a screen that came up
    // or back asked the stand-in for (a list refreshed on return) is answered and drawn within that moment
    for (int i = 0; i < 10; i++) {
      // Real time passes only when a screen came up or came back, giving replies to what it asked
      // for time to arrive. Each round still advances 70 ms of looper time, 700 ms over the ten
      // rounds.
      if (cameUp) {
        try {
          Thread.sleep(60);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
    }
  }

  @SuppressWarnings("unchecked")
  private void start(Intent intent) {
    // An intent without a component is not resolved here. ACTION_PICK, ACTION_GET_CONTENT and
    // ACTION_IMAGE_CAPTURE are held for a pick step, and anything else is only printed.
    if (intent.getComponent() == null) {
      if (java.util.List.of(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, android.provider.MediaStore.ACTION_IMAGE_CAPTURE).contains(intent.getAction())) {
        // a request to the system for a picture or the camera, answered by a pick step
        picker = top();
        // Only one picker and request are kept, so a later request replaces an unanswered one.
        pickRequest = intent;
      } else {
        System.out.println("handed to another app: " + intent);
      }
      return;
    }
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      if (bringToFront(type, intent)) {
        return; // the intents started with it follow at once, as the system hands them on
      }
      if (!stack.isEmpty()) {
        // The screen below is paused and recorded, so a later resume or teardown knows its state.
        stack.peek().pause();
        paused.add(top());
      }
      // setup runs create, start, postCreate, resume and visible, so the new screen is in front
      // and ready to draw before settling.
      stack.push(Robolectric.buildActivity(type, intent).setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    // This settle nests inside any settle that called start, so a new screen's own requests and
    // starts are handled before the caller looks for the next start.
    settle();
  }

  /** A screen the manifest launches singleTask that is open already: the ones above it close, it gets the intent. */
  private boolean bringToFront(Class<? extends Activity> type, Intent intent) {
    try {
      // The launch mode comes from the manifest. A component the manifest does not declare is
      // treated as a normal launch.
      if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
          != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
        return false;
      }
    } catch (android.content.pm.PackageManager.NameNotFoundException notDeclared) {
      return false;
    }
    for (ActivityController<? extends Activity> open : stack) {
      // The stack is walked from the top, so the nearest open instance is reused. A finishing
      // instance does not count.
      if (open.get().getClass() == type && !open.get().isFinishing()) {
        while (stack.peek() != open) {
          ActivityController<? extends Activity> above = stack.pop();
          above.get().finish();
          // A screen already in paused was paused when it was covered. One not in that set is
          // still resumed and must pause first, so no lifecycle call repeats.
          if (!paused.remove(above.get())) {
            above.pause();
          }
          above.stop().destroy();
        }
        // The launch intent goes to the open instance through newIntent instead of creating
        // another.
        open.newIntent(intent);
        if (paused.remove(open.get())) {
          open.resume();
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Types into a field, or one character a box into a row of boxes (the SMS-code input). "sms:PHONE" is the
   * last code the stand-in sent to that phone, as its owner reads it.
   */
  private void type(View view, String text) {
    if (text.startsWith("sms:")) {
      text = store.lastCode(text.substring(4));
    }
    if (view instanceof EditText) {
      ((EditText) view).setText(text);
      return;
    }
    // Anything that is not an EditText is taken as a row of EditText boxes. Each character goes
    // into the first empty box, so "1234" fills four empty boxes in order, and characters beyond
    // the last box are dropped.
    ViewGroup boxes = (ViewGroup) view;
    for (char c : text.toCharArray()) {
      for (int i = 0; i < boxes.getChildCount(); i++) {
        EditText box = (EditText) boxes.getChildAt(i);
        if (box.getText().length() == 0) {
          box.setText(String.valueOf(c));
          break;
        }
      }
    }
  }

  /**
   * The web page in front follows a link, as a WebView does when the user taps it: the link by its text in the
   * page (which the stand-in serves) or a URL; the page's client may take it over, else the page loads.
   */
  private void page(String link) throws Exception {
    android.webkit.WebView web = webView(top().getWindow().getDecorView());
    String url = link;
    // A scheme followed by non-spaces, such as "tel:123", is used as given. Anything else is link
    // text to look up in the page.
    if (!link.matches("[a-z][a-z0-9+.-]*:\\S*")) {
      java.net.URL current = new java.net.URL(shadowOf(web).getLastLoadedUrl());
      // The page's HTML is fetched again from its last loaded URL, since the shadow WebView
      // renders nothing that could be searched.
      String html = new String(current.openStream().readAllBytes(), StandardCharsets.UTF_8);
      // Only an anchor written exactly as an a tag with a single href attribute around the text
      // matches, and the text is matched literally.
      java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + java.util.regex.Pattern.quote(link) + "</a>").matcher(html);
      if (!a.find()) {
        throw new IllegalArgumentException("no link '" + link + "' on " + current);
      }
      // A relative href resolves against the current page: a page at .../help/a.html with href
      // "b.html" gives .../help/b.html.
      url = new java.net.URL(current, a.group(1)).toString();
    }
    // When the page's client takes the URL over, nothing loads and the history stays as it was.
    if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
      shadowOf(web).performSuccessfulPageLoadClientCallbacks(); // loads from now on tell the page's client
      if (browsed.add(web)) { // the page shown is the first of the view's history
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
      }
      web.loadUrl(url);
      shadowOf(web).pushEntryToHistory(url);
    }
  }

  private static android.webkit.WebView webView(View view) {
    if (view instanceof android.webkit.WebView) {
      return (android.webkit.WebView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      android.webkit.WebView web = webView(((ViewGroup) view).getChildAt(i));
      if (web != null) {
        return web;
      }
    }
    return null;
  }

  /**
   * Answers the screen that asked the system for a picture (ACTION_PICK / GET_CONTENT: the file's URI) or
   * the camera (ACTION_IMAGE_CAPTURE: the file written where the app asked) with the file.
   */
  private void pick(String file) {
    if (pickRequest == null) {
      throw new IllegalStateException("no screen asks for a picture");
    }
    try {
      java.io.File source = new java.io.File(file);
      android.net.Uri out = pickRequest.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
      // For a capture, the file is written to the EXTRA_OUTPUT path the app gave. A picked file is
      // copied into the requester's cache directory under its own name.
      java.io.File target = out != null ? new java.io.File(out.getPath()) : new java.io.File(picker.getCacheDir(), source.getName());
      target.getParentFile().mkdirs();
      Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      // A capture answers with no data, since the app reads its own file. A pick answers with the
      // copied file's URI.
      Intent data = out != null ? null : new Intent().setData(android.net.Uri.fromFile(target));
      Activity requester = picker;
      Intent request = pickRequest;
      // Both fields are cleared before the result is delivered, so a new request the requester
      // makes while handling it is kept.
      picker = null;
      pickRequest = null;
      shadowOf(requester).receiveResult(request, Activity.RESULT_OK, data);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A touch lands on the view, or on the list row or the row or button around it that handles it. */
  private static void tap(View view) {
    // Every ancestor is tried as a list row. The first whose parent is an AdapterView with an
    // item-click listener gets an item click at its position, in place of a plain click.
    for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
      if (row.getParent() instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) row.getParent()).getOnItemClickListener() != null) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return;
      }
    }
    // Otherwise the tap climbs to the nearest view that is clickable or has a listener, stopping
    // at the root if none has.
    while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    if (!view.isEnabled()) { // as on a phone, a disabled button takes no tap
      System.out.println("tap: the view is disabled");
      return;
    }
    view.performClick();
  }

  /** A view of the open popup, else of the open dialog, else of the foreground Activity, by id name or visible text. */
  private View find(String key) {
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    Dialog dialog = shownDialog();
    // Popup first, then dialog, then the screen. A search that throws in one window falls through
    // to the next.
    for (View window : new View[] {popup != null && popup.isShowing() ? popup.getContentView() : null,
        dialog != null ? dialog.getWindow().getDecorView() : null}) {
      try {
        if (window != null) {
          return find(window, key);
        }
      } catch (IllegalArgumentException notThere) {
        // fall through to the dialog, then the screen
      }
    }
    return find(top().getWindow().getDecorView(), key);
  }

  /** The last dialog shown that is still showing; null if none. */
  private static Dialog shownDialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    // Searched from the newest, so a dismissed later dialog does not hide an older one that is
    // still showing.
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i).isShowing()) {
        return shown.get(i);
      }
    }
    return null;
  }

  private Activity top() {
    return stack.peek().get();
  }

  private static void collect(View view, Class<?> type, List<View> found) {
    // Adds a view before its children, so the list follows depth-first child order.
    if (type.isInstance(view)) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), type, found);
      }
    }
  }

  private View find(View root, String key) {
    java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) #(\\d+)").matcher(key);
    if (nth.matches()) {
      // "TEXT #N": the N-th, top first, of several views that show the same text (one tile per team)
      List<View> all = new java.util.ArrayList<>();
      // The predicate adds each match and returns true, so all collects every visible match in
      // tree order while findLast's own result is ignored.
      findLast(root, v -> v instanceof TextView && nth.group(1).contentEquals(((TextView) v).getText()) && all.add(v));
      if (all.size() < Integer.parseInt(nth.group(2))) {
        throw new IllegalArgumentException("no view with id or text '" + key + "'");
      }
      // N counts from 1, so "Pay #2" is the second matching view.
      return all.get(Integer.parseInt(nth.group(2)) - 1);
    }
    // The key is first tried as an id name in the app's package, where 0 means no such id. An id
    // that exists but has no visible view falls back to matching by text.
    int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
    View byId = id != 0 ? findLast(root, v -> v.getId() == id) : null;
    if (byId != null) {
      return byId;
    }
    // The text must equal the label's whole text. Partial matches are used only by link.
    View byText = findLast(root, v -> v instanceof TextView && key.contentEquals(((TextView) v).getText()));
    if (byText == null) {
      throw new IllegalArgumentException("no view with id or text '" + key + "'");
    }
    return byText;
  }

  /** The last visible view that matches, in drawing order: the one on top. */
  private View findLast(View view, java.util.function.Predicate<View> matches) {
    // A hidden view, or a pager page out of view, is skipped together with its whole subtree.
    if (!onScreen(view)) {
      return null;
    }
    View found = matches.test(view) ? view : null;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View child = findLast(((ViewGroup) view).getChildAt(i), matches);
        // A later child's match replaces an earlier one, and any child's match replaces the
        // parent's, so the deepest last-drawn view wins.
        found = child != null ? child : found;
      }
    }
    return found;
  }

  /** Taps the link that covers the text inside a label. */
  private void link(View root, String text) {
    TextView label = (TextView) findLast(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    android.text.Spanned spanned = (android.text.Spanned) label.getText();
    int at = spanned.toString().indexOf(text);
    // Clicks the first ClickableSpan over the text's first occurrence, with the label as its view.
    spanned.getSpans(at, at + text.length(), android.text.style.ClickableSpan.class)[0].onClick(label);
  }

  private void report(String what) throws Exception {
    step++;
    StringBuilder out = new StringBuilder("=== step " + step + ": " + what + "\n");
    out.append("activity: ").append(stack.isEmpty() ? "(none)" : top().getClass().getName()).append('\n');
    if (!stack.isEmpty()) {
      View root = top().getWindow().getDecorView();
      // drawn first: a scrolling pager or list takes its place as it draws
      screenshot(root);
      describe(root, "  ", out);
    }
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing()) {
      out.append("popup:\n");
      describe(popup.getContentView(), "  ", out);
    }
    Dialog dialog = shownDialog();
    if (dialog != null) {
      out.append("dialog:\n");
      describe(dialog.getWindow().getDecorView(), "  ", out);
    }
    if (ShadowToast.getLatestToast() != null) {
      // the app's own toasts are a text view
      CharSequence toast = ShadowToast.getTextOfLatestToast();
      // A toast with its own view has no text of its own, so the text is read from that view when
      // it is a TextView.
      if (toast == null && ShadowToast.getLatestToast().getView() instanceof TextView) {
        toast = ((TextView) ShadowToast.getLatestToast().getView()).getText();
      }
      out.append("toast: ").append(toast).append('\n');
    }
    System.out.print(out);
  }

  /** Visible, and not a pager's page out of view. */
  private static boolean onScreen(View view) {
    // A pager's page counts as shown only when its left edge equals the pager's scrollX. On a 720
    // px pager showing page 1, scrollX is 720, so the page at left 0 is skipped.
    return view.getVisibility() == View.VISIBLE && !(view.getParent() instanceof androidx.viewpager.widget.ViewPager
        && view.getLeft() != ((View) view.getParent()).getScrollX());
  }

  private void describe(View view, String indent, StringBuilder out) {
    if (!onScreen(view)) {
      return;
    }
    String id = view.getId() > 0 ? entryName(view) : null;
    CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
    if (view instanceof android.webkit.WebView) { // the page a web view shows
      text = ((android.webkit.WebView) view).getUrl();
    }
    // Only views with an id name or some text are printed, but the walk still goes into every
    // visible child. All printed lines share one indent.
    if (id != null || (text != null && text.length() > 0)) {
      out.append(indent).append(view.getClass().getSimpleName());
      if (id != null) {
        out.append(" #").append(id);
      }
      if (text != null && text.length() > 0) {
        out.append(" \"").append(text).append('"');
      }
      out.append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        describe(((ViewGroup) view).getChildAt(i), indent, out);
      }
    }
  }

  private static String entryName(View view) {
    try {
      // Ids without a resource entry, such as generated ones, throw here, and their views are
      // printed without an id.
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Taps one row above or below the wheel's middle (7 rows show), once a row, each settling. */
  private static void turn(View wheel, int rows) {
    for (int i = 0; i < Math.abs(rows); i++) {
      // The offset is one seventh of the height inside the padding. A 700 px wheel with 35 px
      // padding at top and bottom taps 90 px below the middle, at y 440, for a positive N.
      float y = wheel.getHeight() / 2f + Integer.signum(rows) * (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 7f;
      long t = android.os.SystemClock.uptimeMillis();
      wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, y, 0));
      wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10f, y, 0));
      // 700 ms of looper time per tap lets the wheel finish moving before the next tap.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
  }

  private void screenshot(View root) throws Exception {
    // A root that is not laid out yet has zero size, so a 720 by 1280 canvas is used instead.
    int width = root.getWidth() > 0 ? root.getWidth() : 720;
    int height = root.getHeight() > 0 ? root.getHeight() : 1280;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    // the open dialog and popup of this screen over it, where their windows' gravity puts them
    Dialog dialog = shownDialog();
    // Only windows whose context belongs to the screen on top are drawn, so a dialog or popup left
    // open by a screen below is not painted over this one.
    if (dialog != null && ownerOf(dialog.getContext()) == top()) {
      // A dialog without its own gravity is centred, while a popup is placed by its offsets alone.
      drawWindow(canvas, dialog.getWindow().getDecorView(), Gravity.CENTER);
    }
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing() && ownerOf(popup.getContentView().getContext()) == top()) {
      drawWindow(canvas, popup.getContentView().getRootView(), Gravity.NO_GRAVITY);
    }
    File dir = new File("target/launcher");
    dir.mkdirs();
    // Named by the step number with two digits, so step 3 gives step-03.png and the files sort in
    // order.
    File file = new File(dir, String.format("step-%02d.png", step));
    try (FileOutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("screen: " + file.getPath());
  }

  /** A window's views at the place its gravity and offsets give it on the canvas (none given: the default), dimmed behind if it asks. */
  private static void drawWindow(Canvas canvas, View window, int defaultGravity) {
    WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
    if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
      // The dim covers the whole canvas behind the window; a dimAmount of 0.5 gives black at alpha
      // 127.
      canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
    }
    Rect place = new Rect();
    // Gravity.apply places a window of this size inside the canvas, shifted by the window's x and
    // y offsets.
    Gravity.apply(params.gravity != 0 ? params.gravity : defaultGravity, window.getWidth(), window.getHeight(),
        new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), params.x, params.y, place);
    canvas.save();
    canvas.translate(place.left, place.top);
    window.draw(canvas);
    canvas.restore();
  }

  /** The Activity a window's context belongs to; null if none. */
  private static Activity ownerOf(android.content.Context context) {
    // Unwraps ContextWrapper layers, such as a dialog's themed context, down to the Activity
    // underneath.
    while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }
}
