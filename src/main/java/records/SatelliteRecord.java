package records;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite channel as stored in the Room table that the Favourites tab reads. The id is the
 * channel's PointerRecord id, so storing the same channel again replaces it.
 */
@Entity(tableName = "favourites")
public class SatelliteRecord {
    @PrimaryKey
    public int id;
    public String name;
    public String satellite;
    public String frequency;
    public String polarization;
    public String symbolFec;

    public String getName() {
        return name;
    }
}
