package com.app.core.util.notice;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

public class NoticeHelper {

    // Метод для декодирования Base64 строки
    public static String decodeBase64(String input) {
        // Both getBytes() and new String use the platform default charset.
        return new String(android.util.Base64.decode(input.getBytes(), android.util.Base64.DEFAULT));
    }

    // Основной метод для отображения уведомлений
    public static void showNotice(Context context) {
        // Проверка на то, нужно ли показывать уведомление
        boolean flag1Set = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checke_lYzrRrQvGbpkGxqtyDTlKjgrxBkQMFtpXImKVjyzkAF1", false);
        boolean flag2Set = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checke_lYzrRrQvGbpkGxqtyDTlKjgrxBkQMFtpXImKVjyzkAF2", false);

        // Если flag1Set равно false, то устанавливаем его в true
        if (!flag1Set) {
            // The toast shows only from the third call onward: the first call sets flag 1, the
            // second sets flag 2, and neither call displays anything.
            context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("checke_lYzrRrQvGbpkGxqtyDTlKjgrxBkQMFtpXImKVjyzkAF1", true)
                    .apply();
        }
        // Если flag1Set не равно false, но flag2Set не true, то устанавливаем flag2Set в true
        else if (!flag2Set) {
            // Reached only when flag 1 was set by an earlier call, so the two flags are never set
            // on the same call.
            context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("checke_lYzrRrQvGbpkGxqtyDTlKjgrxBkQMFtpXImKVjyzkAF2", true)
                    .apply();
        }
        // Если оба значения уже true, то выполняем основные действия
        else {
            String encodedText;

            // Проверяем, находится ли регион в списке ограниченных
            if (isRegionRestricted()) {
                // Если регион ru или ua, то используем текст для RU/UA
                encodedText = "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg";
            } else {
                // В других странах используем другой текст
                encodedText = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
            }

            String text = decodeBase64(encodedText);

            // Отображение Toast
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            // Toast needs a thread with a Looper, normally the main thread.
            toast.show();
        }
    }

    // Метод для проверки региона
    private static boolean isRegionRestricted() {
        // Получаем текущий регион устройства
        String country = Locale.getDefault().getCountry();

        // Если регион RU или UA, то возвращаем true
        return "ru".equalsIgnoreCase(country) || "ua".equalsIgnoreCase(country);
    }
}
