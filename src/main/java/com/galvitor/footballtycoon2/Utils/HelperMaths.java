/*
 * Static random-number and range helpers used by game logic. Most pickers build on randomInt and
 * randomFloat, which create a new Random on every call and return values in a half-open range. The
 * list pickers differ in whether they can repeat an entry and whether they reorder the list passed
 * in. pickWeightedRandomIndx turns a list of weights into an index, which pickWeightedRandom uses
 * to choose from a parallel object list. map rescales a value from one range into another and
 * clamps the result.
 */
package com.galvitor.footballtycoon2.Utils;

import android.graphics.Point;
import android.util.Size;

import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.FootyPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HelperMaths
{
    // can store a bunch of simple maths functions in here

    public static float map(float value, float min1, float max1, float min2, float max2)
    {
        // Convert the current value to a percentage
        if (value < min1)
            return min2;
        // Values outside the input range return the matching end of the output range before any
        // division happens. For example, map(75, 50, 100, 0, 10) gives perc 0.5 and returns 5.
        if (value > max1)
            return max2;
        if (min2 == max2 || min1 == max1)
            return min2; // stops div by 0 error
        float perc = (value - min1) / (max1 - min1);

        // Do the same operation backwards with min/max swapped
        float retVal = perc * (max2 - min2) + min2;
        // The output range may run backwards. map(25, 0, 100, 10, 0) gives perc 0.25 and 0.25 *
        // -10 + 10 = 7.5, and the second clamp handles that case with the ends swapped.
        if (min2 < max2)
            return Math.min(max2, Math.max(min2, retVal));
        return Math.min(min2, Math.max(max2, retVal));
    }

    public static float randomFloat0to1()
    {
        return randomFloat(0, 1);
    }

    // returns -1 for a null or empty list
    public static <T> int randomIndxFromList(ArrayList<T> theList)
    {
        if (theList == null || theList.isEmpty())
            return -1;
        // randomInt excludes its upper bound, so the result is always a valid index from 0 to size
        // - 1.
        return randomInt(0, theList.size());
    }

    public static float randomFloat(float min, float max)
    {
        if (min == max)
            return min;
        // nextFloat lies in [0, 1), so the result falls in [min, max).
        return ((new Random()).nextFloat() * (max - min)) + min;
    }

    // NOTE: returns random within min to max exclusive.  Ie: doesnt have max as an option
    public static int randomInt(int min, int max)
    {
        if (min == max)
            return min;
        // nextInt needs a positive bound, so a max below min throws IllegalArgumentException.
        // randomInt(3, 7) returns 3, 4, 5 or 6.
        return (new Random()).nextInt(max - min) + min;
    }

    public static boolean randomBoolean()
    {
        return randomFloat0to1() < 0.5;
    }

    public static float oneToMinusOne()
    {
        // randomFloat(0, 2) lies in [0, 2), so the result lies in [-1, 1).
        return randomFloat(0, 2) - 1;
    }

    /**
     * Not static, unlike the other helpers, so it needs a HelperMaths instance. Each coordinate
     * runs from 0 up to, but not including, the size.
     */
    public Point randomPointInSize(Size theSize)
    {
        return new Point(randomInt(0, theSize.getWidth()), randomInt(0, theSize.getHeight()));
    }

    public static <T> T pickRandomFromArray(ArrayList<T> theArray)
    {
        // This overload shuffles the caller's list in place before taking its first element. A
        // null or empty list gives null.
        ArrayList<T> retVal = pickRandomFromArray(theArray, 1);
        if (retVal.size() == 0)
            return null;
        else
            return retVal.get(0);
    }

    public static <T> T getRandomElement(ArrayList<T> list)
    {
        if (list == null || list.isEmpty()) return null;
        Random random = new Random();
        return list.get(random.nextInt(list.size()));
    }

    public static int pickRandomIntFromArray(ArrayList<Integer> theArray)
    {
        ArrayList<Integer> retVal = pickRandomIntFromArray(theArray, 1);
        // When nothing can be picked, from a null or empty list, this returns 1 rather than a list
        // value.
        if (retVal.size() == 0)
            return 1;
        else
            return retVal.get(0);
    }

    public static ArrayList<Integer> pickRandomIntFromArray(ArrayList<Integer> theArray, int numToPick)
    {
        ArrayList<Integer> retVal = new ArrayList<Integer>();
        if (theArray == null || theArray.size() == 0)
            return retVal;

        // shuffle the array and pick first entries
        ArrayList<Integer> arrCopy = new ArrayList<Integer>();
        // Shuffling a copy leaves the caller's list order untouched. Taking the first entries
        // gives distinct positions, so no entry repeats unless the list itself holds duplicates.
        arrCopy.addAll(theArray);
        Collections.shuffle(arrCopy);
        for (int i = 0; i < Math.min(arrCopy.size(), numToPick); i++)
            retVal.add(arrCopy.get(i));
        return retVal;
    }


    // **************FOOTBALL SPECIAL MATHS FUNCTIONS ***************8
    public static FixtureEntry pickRandomFixtureFromArray(ArrayList<FixtureEntry> theArray)
    {
        ArrayList<FixtureEntry> retVal = pickRandomFixtureFromArray(theArray, 1);
        if (retVal.size() == 0)
            return null;
        else
            return retVal.get(0);
    }

    public static ArrayList<FixtureEntry> pickRandomFixtureFromArray(ArrayList<FixtureEntry> theArray, int numToPick)
    {
        ArrayList<FixtureEntry> retVal = new ArrayList<FixtureEntry>();
        if (theArray == null || theArray.size() == 0)
            return retVal;

        // pick random entries (the same entry may be picked more than once)
        for (int i = 0; i < Math.min(theArray.size(), numToPick); i++)
            retVal.add(theArray.get(randomInt(0, theArray.size())));
        // The count is capped at the list size, so asking for 10 picks from a 3-entry list returns
        // 3.
        return retVal;
    }

    public static <T> ArrayList<T> pickRandomFromArray(ArrayList<T> theArray, int numToPick)
    {
        if (theArray == null || theArray.isEmpty() || numToPick <= 0) return new ArrayList<>();

        List<T> result = new ArrayList<>();
        // Collections.shuffle reorders the caller's own list, unlike pickRandomIntFromArray, which
        // shuffles a copy.
        Collections.shuffle(theArray);

        // Pick up to numToPick elements
        for (int i = 0; i < numToPick && i < theArray.size(); i++)
        {
            result.add(theArray.get(i));
        }
        return new ArrayList<>(result);
    }

    public static ArrayList<FootyPlayer> pickRandomPlayerFromArray(ArrayList<FootyPlayer> theArray, int numToPick)
    {
        ArrayList<FootyPlayer> retVal = new ArrayList<>();
        if (theArray == null || theArray.size() == 0)
            return retVal;

        // pick random entries (the same entry may be picked more than once)
        for (int i = 0; i < Math.min(theArray.size(), numToPick); i++)
            retVal.add(theArray.get(randomInt(0, theArray.size())));
        return retVal;
    }


    // picks an index with probability proportional to its weight
    public static int pickWeightedRandomIndx(ArrayList<Float> allIndexWeights)
    {
        // Example with weights [1, 3]: the total is 4, and a random 2.5 passes 1 and stops at 4,
        // returning index 1. So index 1 wins three times in four.
        float totalValue = 0f;
        for (float iWeight : allIndexWeights)
            totalValue += iWeight;
        float randomVal = randomFloat(0, totalValue);
        float curTotal = 0f;
        int indxCapped = 0;
        for (float indxWeight : allIndexWeights)
        {
            curTotal += indxWeight;
            if (randomVal < curTotal) break;
            indxCapped++;
        }
        // The cap handles a random value that never drops below a running total, such as when all
        // weights are zero: randomFloat(0, 0) returns 0 and the loop counts past every entry. An
        // empty list gives min(0, -1) = -1.
        return Math.min(indxCapped, allIndexWeights.size() - 1);
    }

    public static <T> T pickWeightedRandom(ArrayList<T> allObjs, ArrayList<Float> allIndexWeights)
    {
        // The two lists must be parallel and the same length. An empty weight list yields -1, and
        // get then throws IndexOutOfBoundsException.
        return allObjs.get(HelperMaths.pickWeightedRandomIndx(allIndexWeights));
    }

    public static boolean oneInXChance(int x)
    {
        if (x <= 1) return true;
        // randomInt(0, x) gives 0 to x - 1, and exactly one of those equals x / 2, so the chance
        // is 1 in x. For x = 4, only a draw of 2 succeeds.
        return randomInt(0, x) == x/2;
    }

    public static boolean percentChance(float percentageValue)
    {
        // The argument is compared with a value in [0, 1), so it acts as a fraction: 0.25 succeeds
        // about a quarter of the time, and 1 or more always succeeds.
        return randomFloat0to1() <= percentageValue;
    }
}
