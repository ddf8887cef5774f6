// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), a card recognizer: only the members this app calls.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The recognizer on this device. It reads what a picture shows from the text chunks the picture carries
 * (PNG tEXt, or uncompressed iTXt for UTF-8 text: keyword = field, e.g. bank_card_number, bank_name,
 * bank_card_type 1 debit / 2 credit). A picture without such fields is recognised as the service
 * recognises a picture with no card on it: empty fields, no words. A file that is not a PNG picture
 * fails with error 216201 (image format error). The access token is issued by the device, with no
 * licence file. Results come back on the main thread.
 */
public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The token is made on the spot, and onResult runs at once on the caller's thread with no
     * chance of onError. The SDK instead asks Baidu's server for the token, and that request can
     * fail.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        accessToken = UUID.randomUUID().toString().replace("-", "");
        listener.onResult(new AccessToken(accessToken));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params.getImageFile(), listener, text -> {
            String type = text.getOrDefault("bank_card_type", "0");
            return new BankCardResult(text.getOrDefault("bank_card_number", ""), text.getOrDefault("bank_name", ""),
                "1".equals(type) ? BankCardResult.BankCardType.Debit
                    : "2".equals(type) ? BankCardResult.BankCardType.Credit : BankCardResult.BankCardType.Unknown);
        });
    }

    public void recognizeAccurateBasic(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize(params.getImageFile(), listener, text -> {
            List<WordSimple> words = new ArrayList<>();
            for (String value : text.values()) {
                words.add(new WordSimple(value));
            }
            return new GeneralResult(words);
        });
    }

    private interface Reader<T> {
        T read(Map<String, String> text);
    }

    private <T> void recognize(File file, OnResultListener<T> listener, Reader<T> reader) {
        new Thread(() -> {
            try {
                T result = reader.read(textChunks(file));
                main.post(() -> listener.onResult(result));
            } catch (IOException e) {
                main.post(() -> listener.onError(new OCRError(216201, "image format error")));
            }
        }, "ocr").start();
    }

    /** The keyword → text pairs of a PNG's tEXt and uncompressed iTXt chunks. */
    static Map<String, String> textChunks(File file) throws IOException {
        Map<String, String> text = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readLong() != 0x89504E470D0A1A0AL) {
                throw new IOException("not a PNG picture");
            }
            // Chunks are read until IEND; compressed zTXt and iTXt chunks are skipped. A file that
            // ends before IEND throws EOFException, which recognize reports as error 216201.
            while (true) {
                int length = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                byte[] data = new byte[length];
                in.readFully(data);
                in.readInt(); // CRC
                String name = new String(type, StandardCharsets.US_ASCII);
                int zero = indexOf(data, 0);
                if ("tEXt".equals(name) && zero > 0) {
                    text.put(new String(data, 0, zero, StandardCharsets.ISO_8859_1),
                        new String(data, zero + 1, data.length - zero - 1, StandardCharsets.ISO_8859_1));
                } else if ("iTXt".equals(name) && zero > 0 && data[zero + 1] == 0) {
                    // keyword \0 compression-flag method language \0 translated-keyword \0 text
                    int language = indexOf(data, zero + 3);
                    int translated = indexOf(data, language + 1);
                    text.put(new String(data, 0, zero, StandardCharsets.ISO_8859_1),
                        new String(data, translated + 1, data.length - translated - 1, StandardCharsets.UTF_8));
                } else if ("IEND".equals(name)) {
                    return text;
                }
            }
        }
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
