/*
 * Five intent extra keys from IntentKeyFactory.create for opening web content: the URL, the HTML
 * text, the Is_Html_Text flag, the title and the Hide_Nav_Bar flag.
 */
package net.kd.constantintent.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * 网页的意图键
 */
public interface CommonWebIntent {

    String Hide_Nav_Bar = IntentKeyFactory.create(CommonWebIntent.class, "Hide_Nav_Bar");

    String Html_Text = IntentKeyFactory.create(CommonWebIntent.class, "Html_Text");

    String Is_Html_Text = IntentKeyFactory.create(CommonWebIntent.class, "Is_Html_Text");

    String Title = IntentKeyFactory.create(CommonWebIntent.class, "Title");

    String Url = IntentKeyFactory.create(CommonWebIntent.class, "Url");
}
