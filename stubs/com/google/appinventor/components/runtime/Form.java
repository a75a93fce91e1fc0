// Stand-in for the component runtime's Form: a screen. It is the Activity, holds its components in a
// vertical layout and raises the screen's own events.
package com.google.appinventor.components.runtime;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  final List<AndroidViewComponent> components = new ArrayList<>();

  /** Lays out the screen, builds its components and blocks, then raises Initialize. */
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  /**
   * The manifest keeps the screen, and so its blocks' values, when it turns or is resized; sizes
   * given in percent of the screen follow the new one.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    for (AndroidViewComponent component : components) {
      component.Width(component.width);
      component.Height(component.height);
    }
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  /** The back key raises BackPressed; when no handler takes it, the screen closes as usual. */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && EventDispatcher.dispatchEvent(this, "BackPressed")) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /** Runs the component's own Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException noInitialize) {
      // Nothing to run.
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** The name the designer gave the app; nothing on a running screen reads it. */
  public void AppName(String name) {}

  /** How lists are shown as text; this screen shows no list. */
  public void ShowListsAsJson(boolean json) {}

  /** Fixed or responsive scaling; this stand-in lays out responsively only. */
  public void Sizing(String sizing) {}

  public void Title(String title) {
    setTitle(title);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }
}
