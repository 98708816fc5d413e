/*
 * Looks up Android drawables and strings by resource name and builds drawables from file paths. It
 * also maps a player role to a colour and a star count to an image name. Name lookups go through
 * Resources.getIdentifier against the app's own package.
 */
package com.galvitor.footballtycoon2.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.R;

import java.util.Locale;

public class ResourceUtil
{
	public static Drawable getPathDrawable(String path)
	{
		return Drawable.createFromPath(path);
	}

	/**
	 * @return an {@link Drawable} by name from the drawable resources (res/drawable)
	 */
	public static Drawable getDrawable(Context ctx, String res_name)
	{
		try
		{
			// getIdentifier returns 0 when no drawable has this name, and getDrawable(0) then
			// throws, which the catch turns into a null result. Lowercasing with a fixed locale
			// gives the same name whatever the device locale is.
			int resid = ctx.getResources().getIdentifier(res_name.toLowerCase(Locale.UK), "drawable", ctx.getPackageName());
			return ctx.getDrawable(resid);
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	public static int getDrawableId(Context ctx, String res_name)
	{
			int resid = ctx.getResources().getIdentifier(res_name.toLowerCase(Locale.UK), "drawable", ctx.getPackageName());
			return resid;
	}

	public static String getString(Context context, String res_name)
	{
		// Unlike the drawable lookups, the name is not lowercased. An unknown name gives id 0,
		// which makes getString throw.
		int id = context.getResources().getIdentifier(res_name, "string", context.getPackageName());  
		return context.getResources().getString(id);
	}

	/**
	 * @return the colour for this role
	 */
	public static int getRoleColor(Context context, FootyRole role) {
		// All three defender roles share one colour and the three midfield roles another. A role
		// not listed falls out of the switch to the manager colour below.
		switch (role) {
			case GK:
				return context.getColor(R.color.COLOUR_ROLE_GK);
			case DR:
			case DL:
			case DC:
				return context.getColor(R.color.COLOUR_ROLE_DF);
			case MC:
			case ML:
			case MR:
				return context.getColor(R.color.COLOUR_ROLE_MD);
			case AT:
				return context.getColor(R.color.COLOUR_ROLE_AT);
			case MG:
				return context.getColor(R.color.COLOUR_ROLE_MG);
		}

		return context.getColor(R.color.COLOUR_ROLE_MG);
	}

	/** returns an image for the number of stars as a string */
	public static String getImageForStars(int stars){
		// Any count outside 1 to 5, such as 0 or 6, falls through to "StarLight00".
		switch (stars){
			case 1:
				return "StarLight10";
			case 2:
				return "StarLight20";
			case 3:
				return "StarLight30";
			case 4:
				return "StarLight40";
			case 5:
				return "StarLight50";
		}
		return "StarLight00";
	}

}
