package com.quanorio.owner.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.quanorio.owner.application.OwnerApp;
import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Starts the program in its host, Robolectric, the way a phone would: the manifest's Application, then the
 * launcher Activity, with the stand-in backend on 127.0.0.1 (-Dlauncher.session=MOBILE:DAYS: an account that
 * signed in on this phone earlier, its token DAYS from expiry). Then it follows a script of user actions
 * (-Dlauncher.script=FILE, one per line): tap ID_OR_TEXT | type ID TEXT (TEXT "sms:PHONE": the last code the
 * stand-in sent to PHONE) | back | wait MS | route PATH [MAP_PARAMS_JSON] (a deep link) | pick FILE (answers the
 * screen that asked the system for a picture or the camera with that file). After each step it prints the foreground Activity, the visible views,
 * the open popup and dialog and the last toast, and writes a PNG of
 * the screen to target/launcher/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launcher {

  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /** Each started screen's caller and intent, for the result it hands back when it finishes. */
  private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
  /** The screen that asked the system for a picture or the camera, and its request. */
  private Activity picker;
  private Intent pickRequest;
  private int step;
  private Store store;

  @Test
  public void run() throws Exception {
    store = Store.load(Store.DEFAULT_SEED);
    StubServer server = new StubServer(store).start(StubServer.DEFAULT_PORT);
    try {
      Application app = RuntimeEnvironment.getApplication();
      System.out.println("Application: " + app.getClass().getName());
      // a path that no module of the build serves yet shows as ARouter's debug toast
      ARouter.openDebug();
      // the user allows the camera and storage when the app asks
      shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
          android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      String session = System.getProperty("launcher.session");
      if (session != null) {
        signedInEarlier(server.store(), session);
      }
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      start(launch);
      report("start");
      String script = System.getProperty("launcher.script");
      List<String> lines = script == null ? List.of() : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
      for (String line : lines) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        perform(line);
        report(line);
      }
    } finally {
      server.stop();
    }
  }

  /** -Dlauncher.session=MOBILE:DAYS: this phone signed in as MOBILE earlier, and its token has DAYS left. */
  private static void signedInEarlier(Store store, String session) {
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
    OwnerApp.Companion.getInstance().setAccountLogin(login);
    OwnerApp.Companion.getInstance().setTokenModel(model);
    System.out.println("session: " + account.mobile + ", token " + token.accessToken + " expires at " + token.expiredAt);
  }

  private void perform(String line) {
    String[] words = line.split("\\s+", 3);
    switch (words[0]) {
      case "tap":
        tap(find(line.substring(4).trim()));
        break;
      case "type":
        type(find(words[1]), words.length > 2 ? words[2] : "");
        break;
      case "back":
        top().onBackPressed();
        break;
      case "route":
        // a deep link, as a tester opens one: the path (and its map_params as JSON) through ARouter
        ARouter.getInstance().build(words[1]).withSerializable("map_params",
            words.length > 2 ? new com.google.gson.Gson().fromJson(words[2], java.util.HashMap.class) : null).navigation();
        break;
      case "pick":
        pick(words[1]);
        break;
      case "wait":
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
        break;
      default:
        throw new IllegalArgumentException("unknown step: " + line);
    }
    settle();
  }

  /** Runs what is due, follows the Activities that were started and drops the finished ones. */
  private void settle() {
    // the stand-in's answers arrive on other threads and are handed to the main looper
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(60);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < 20; i++) {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null && !stack.isEmpty()) {
        next = shadowOf(top()).getNextStartedActivity();
      }
      while (!stack.isEmpty() && top().isFinishing()) {
        Activity done = stack.pop().pause().stop().destroy().get();
        Object[] caller = callers.remove(done);
        if (caller != null) {
          try {
            shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
          } catch (RuntimeException notForResult) {
            // started without asking for a result
          }
        }
      }
      if (next == null) {
        break;
      }
      if (next.getComponent() == null) {
        // a request to the system (a picture or the camera), answered by a pick step
        picker = top();
        pickRequest = next;
        continue;
      }
      start(next);
    }
    if (!stack.isEmpty()) {
      stack.peek().resume();
    }
  }

  @SuppressWarnings("unchecked")
  private void start(Intent intent) {
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      if (!stack.isEmpty()) {
        stack.peek().pause();
      }
      ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
      if (!stack.isEmpty()) {
        callers.put(started.get(), new Object[] {top(), intent});
      }
      stack.push(started.setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    settle();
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
      java.io.File target = out != null ? new java.io.File(out.getPath()) : new java.io.File(picker.getCacheDir(), source.getName());
      target.getParentFile().mkdirs();
      Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      Intent data = out != null ? null : new Intent().setData(android.net.Uri.fromFile(target));
      Activity requester = picker;
      Intent request = pickRequest;
      picker = null;
      pickRequest = null;
      shadowOf(requester).receiveResult(request, Activity.RESULT_OK, data);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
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

  /** A row of a list is tapped as its list's item. */
  private static void tap(View view) {
    for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
      if (row.getParent() instanceof android.widget.AdapterView) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return;
      }
    }
    view.performClick();
  }

  /** A view of the open popup or dialog, else of the foreground Activity, by id name or visible text. */
  private View find(String key) {
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing()) {
      try {
        return find(popup.getContentView(), key);
      } catch (IllegalArgumentException notInPopup) {
        // fall through to the screen
      }
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      try {
        return find(dialog.getWindow().getDecorView(), key);
      } catch (IllegalArgumentException notInDialog) {
        // fall through to the screen
      }
    }
    return find(top().getWindow().getDecorView(), key);
  }

  private Activity top() {
    return stack.peek().get();
  }

  private View find(View root, String key) {
    int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
    View byId = id != 0 ? root.findViewById(id) : null;
    if (byId != null) {
      return byId;
    }
    View byText = findText(root, key);
    if (byText == null) {
      throw new IllegalArgumentException("no view with id or text '" + key + "'");
    }
    return byText;
  }

  private View findText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void report(String what) throws Exception {
    step++;
    StringBuilder out = new StringBuilder("=== step " + step + ": " + what + "\n");
    out.append("activity: ").append(stack.isEmpty() ? "(none)" : top().getClass().getName()).append('\n');
    if (!stack.isEmpty()) {
      View root = top().getWindow().getDecorView();
      describe(root, "  ", out);
      screenshot(root);
    }
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing()) {
      out.append("popup:\n");
      describe(popup.getContentView(), "  ", out);
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      out.append("dialog:\n");
      describe(dialog.getWindow().getDecorView(), "  ", out);
    }
    if (ShadowToast.getLatestToast() != null) {
      // the app's own toasts are a text view
      CharSequence toast = ShadowToast.getTextOfLatestToast();
      if (toast == null && ShadowToast.getLatestToast().getView() instanceof TextView) {
        toast = ((TextView) ShadowToast.getLatestToast().getView()).getText();
      }
      out.append("toast: ").append(toast).append('\n');
    }
    System.out.print(out);
  }

  private void describe(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = view.getId() > 0 ? entryName(view) : null;
    CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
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
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private void screenshot(View root) throws Exception {
    int width = root.getWidth() > 0 ? root.getWidth() : 720;
    int height = root.getHeight() > 0 ? root.getHeight() : 1280;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    File dir = new File("target/launcher");
    dir.mkdirs();
    File file = new File(dir, String.format("step-%02d.png", step));
    try (FileOutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("screen: " + file.getPath());
  }
}
