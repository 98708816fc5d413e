/*
 * Turns one JSON object into a StatEntry of the concrete subclass named by the object's "type"
 * string. It is a Gson JsonDeserializer, so Gson calls deserialize whenever this adapter is
 * registered for StatEntry. The switch picks the target class, and a fresh Gson instance parses
 * the same JSON text into it. A type string that matches no case is parsed as the base StatEntry.
 */
package com.galvitor.footballtycoon2.Other.domain.People.User;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntry;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryDouble;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryInt;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryLongLong;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryPercent;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringInt;

import java.lang.reflect.Type;

public class GenericGroupDeserializer implements JsonDeserializer<StatEntry> {
    @Override
    public StatEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object holding a "type" member. Gson's getAsJsonObject throws
        // for any other kind of element.
        JsonObject jsonObject = json.getAsJsonObject();
        String type = jsonObject.get("type").getAsString();
        // Each case label is the simple class name of its target. A new subclass needs its own
        // case here, or its entries come back as plain StatEntry.
        switch (type) {
            case "StatEntryStringInt":
                return new Gson().fromJson(json.toString(), StatEntryStringInt.class);
            case "StatEntryPercent":
                return new Gson().fromJson(json.toString(), StatEntryPercent.class);
            case "StatEntryStringCurrency":
                return new Gson().fromJson(json.toString(), StatEntryStringCurrency.class);
            case "StatEntryCurrency":
                return new Gson().fromJson(json.toString(), StatEntryCurrency.class);
            case "StatEntryLongLong":
                return new Gson().fromJson(json.toString(), StatEntryLongLong.class);
            case "StatEntryInt":
                return new Gson().fromJson(json.toString(), StatEntryInt.class);
            case "StatEntryDouble":
                return new Gson().fromJson(json.toString(), StatEntryDouble.class);
        }
        // A new Gson has no adapters registered, so parsing into StatEntry.class here does not
        // call this deserializer again. Passing StatEntry.class through the context would call it
        // again.
        return new Gson().fromJson(json.toString(), StatEntry.class);
    }
}
