/*
 * Immutable value object that holds one channel's tuning details as plain strings and exposes them
 * through getters. Several getters do not share their field's name: getPosition returns orbitPos,
 * getSatellite returns orbitName, getName returns channelName and getPolarization returns polar.
 * equals and hashCode use the same nine string fields through Objects.equals and Objects.hash, so
 * null fields compare without throwing. Because they agree, records can be gathered in hash-based
 * sets, and a repeated channel collapses to one entry there. A field added to the class has to go
 * into both methods or into neither.
 */
package models;

import java.util.Objects;

/**
 * One channel of assets/satdata.json. The id is the record's index in the "wikisat" array; it is
 * left out of equals and hashCode, so the same channel listed twice counts as one.
 */
public class PointerRecord {
    /**
     * Only readable through getId; two records whose other fields match stay equal even when their
     * ids differ, for example 0 and 3.
     */
    private final int id;
    private final String orbitPos;
    private final String orbitName;
    private final String channelName;
    private final String frequency;
    private final String polar;
    private final String symbolFec;
    private final String country;
    private final String category;
    private final String encryption;

    public PointerRecord(int id, String orbitPos, String orbitName, String channelName, String frequency, String polar, String symbolFec, String country, String category, String encryption) {
        this.id = id;
        this.orbitPos = orbitPos;
        this.orbitName = orbitName;
        this.channelName = channelName;
        this.frequency = frequency;
        this.polar = polar;
        this.symbolFec = symbolFec;
        this.country = country;
        this.category = category;
        this.encryption = encryption;
    }

    public int getId() {
        return id;
    }

    /**
     * Holds the orbital position text as given, for example "0.8W", with no parsing.
     */
    public String getPosition() {
        return orbitPos;
    }

    public String getSatellite() {
        return orbitName;
    }

    public String getName() {
        return channelName;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPolarization() {
        return polar;
    }

    public String getSymbolFec() {
        return symbolFec;
    }

    public String getCountry() {
        return country;
    }

    public String getCategory() {
        return category;
    }

    public String getEncryption() {
        return encryption;
    }

    /**
     * Compares field by field in declaration order and stops at the first mismatch; a record of
     * another class, or null, falls to the instanceof check and is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointerRecord)) return false;
        PointerRecord that = (PointerRecord) o;
        return Objects.equals(orbitPos, that.orbitPos) && Objects.equals(orbitName, that.orbitName)
                && Objects.equals(channelName, that.channelName) && Objects.equals(frequency, that.frequency)
                && Objects.equals(polar, that.polar) && Objects.equals(symbolFec, that.symbolFec)
                && Objects.equals(country, that.country) && Objects.equals(category, that.category)
                && Objects.equals(encryption, that.encryption);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares: adding id here would give equal records
        // different hash codes and split duplicates across hash buckets.
        return Objects.hash(orbitPos, orbitName, channelName, frequency, polar, symbolFec, country, category, encryption);
    }
}
