/*
 * Resolves a member name to a view id declared in the app's own package by asking its Resources
 * for an "id" identifier of that name.
 */
package brarelix.chengnuovax.easyanontion;

import android.content.Context;

public class AppUtils {
    /**
     * Finds the view id named like a member: a field title finds @+id/title. Gives 0 where the
     * app has no such id.
     */
    public static int getViewResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
