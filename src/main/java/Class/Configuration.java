package Class;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings kept across launches, one record store a key.
 */
public class Configuration {

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			// Each key keeps one record, id 1. The first Set adds it and later Sets overwrite it,
			// so the store never grows.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}

	/** The stored value, or "" when nothing is stored. */
	public static String Get(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, false);
			String value = new String(store.getRecord(1));
			store.closeRecordStore();
			return value;
		} catch (RecordStoreException e) {
			// The store is opened without create, so a key never set gives the empty string.
			return "";
		}
	}
}
