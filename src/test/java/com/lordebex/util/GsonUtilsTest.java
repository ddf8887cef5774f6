package com.lordebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {

  static class Item {
    String name;
    int count;
  }

  @Test
  public void parsesGoodJsonAndReturnsNullForBadJson() {
    Item item = GsonUtils.fromJson("{\"name\":\"a\",\"count\":3}", Item.class);
    assertEquals("a", item.name);
    assertEquals(3, item.count);
    assertEquals("{\"name\":\"a\",\"count\":3}", GsonUtils.toJson(item));

    assertNull(GsonUtils.fromJson("{\"name\":", Item.class));
    assertNull(GsonUtils.fromJson("{\"count\":\"three\"}", Item.class));
    assertNull(GsonUtils.fromJson("", Item.class));
    List<Item> none = GsonUtils.fromJson("[{]", new TypeToken<List<Item>>() {}.getType());
    assertNull(none);
  }
}
