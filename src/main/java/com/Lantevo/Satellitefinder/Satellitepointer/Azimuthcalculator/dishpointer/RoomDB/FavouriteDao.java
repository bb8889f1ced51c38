/*
 * Room access to the favourites table. getAll loads every stored record in one blocking call, and
 * insert adds a record, replacing any row whose key it clashes with.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.RoomDB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import records.SatelliteRecord;

@Dao
public interface FavouriteDao {
    @Query("SELECT * FROM favourites")
    List<SatelliteRecord> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SatelliteRecord record);
}
