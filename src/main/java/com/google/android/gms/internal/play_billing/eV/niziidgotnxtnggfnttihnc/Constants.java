/*
 * Holds five fixed public int constants in a final class with no methods, for other code to read
 * by name.
 */
package com.google.android.gms.internal.play_billing.eV.niziidgotnxtnggfnttihnc;

public final class Constants {

    public static final int FIRST_VALUE = 1675738737;

    public static final int SECOND_VALUE = 1362844068;

    public static final int THIRD_VALUE = 1433299954;

    public static final int FOURTH_VALUE = 1934269929;

    public static final int FIFTH_VALUE = -1116554125;
}
