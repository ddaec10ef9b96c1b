/*
 * Reads one fixed-layout binary record from a DataInputStream into public fields. The layout is an
 * int ID, a byte, two strings, a block of shorts with three values discarded, a boolean and a
 * discarded byte, then three counted lists. Any IOException, including end of stream partway
 * through the record, escapes the constructor.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses an equipment record from a DataInputStream; fields must be read in exactly this order
 * because the stream has no field tags.
 */
public final class StageHeader {
	public int equipId;
	public byte version;
	public String title;
	public String author;
	public short attack;
	public short defense;
	public short vitality;
	public short magicPower;
	public short agility;
	public short intellect;
	public short wisdom;
	public short luck;
	public short critRate;
	public short maxHp;
	public short maxMp;
	public short maxStock;
	public short minStock;
	public short extraCount;
	public boolean loopable;
	public int[] eventIds;
	public int[] npcIds;
	public byte[] npcDirections;
	public int[] itemIds;
	public byte[] itemCounts;

	public StageHeader(DataInputStream stream) throws IOException {
		equipId = stream.readInt();
		version = stream.readByte();
		// readUTF reads a two-byte length followed by that many modified UTF-8 bytes.
		title = stream.readUTF();
		author = stream.readUTF();
		attack = stream.readShort();
		defense = stream.readShort();
		vitality = stream.readShort();
		// skipped value
		stream.readShort();
		magicPower = stream.readShort();
		// skipped value
		stream.readShort();
		agility = stream.readShort();
		intellect = stream.readShort();
		wisdom = stream.readShort();
		luck = stream.readShort();
		critRate = stream.readShort();
		maxHp = stream.readShort();
		maxMp = stream.readShort();
		// skipped value
		stream.readShort();
		maxStock = stream.readShort();
		minStock = stream.readShort();
		extraCount = stream.readShort();
		loopable = stream.readBoolean();
		// The byte after the boolean is read only to keep the stream positioned for the counts.
		stream.readByte();

		byte eventCount;
		// Counts are signed bytes. Zero or a negative value reads no entries and leaves the arrays
		// null, so a list holds at most 127 entries.
		if ((eventCount = stream.readByte()) > 0) {
			eventIds = new int[eventCount];
			for (int i = 0; i < eventCount; i++) {
				eventIds[i] = stream.readInt();
			}
		}

		byte npcCount;
		if ((npcCount = stream.readByte()) > 0) {
			npcIds = new int[npcCount];
			npcDirections = new byte[npcCount];
			// Each entry is an int followed by a byte, five bytes in all, read interleaved into
			// the two parallel arrays.
			for (int i = 0; i < npcCount; i++) {
				npcIds[i] = stream.readInt();
				npcDirections[i] = stream.readByte();
			}
		}

		byte itemCount;
		if ((itemCount = stream.readByte()) > 0) {
			itemIds = new int[itemCount];
			itemCounts = new byte[itemCount];
			for (int i = 0; i < itemCount; i++) {
				itemIds[i] = stream.readInt();
				itemCounts[i] = stream.readByte();
			}
		}
	}
}
