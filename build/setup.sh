#!/usr/bin/env bash
# Installs what the build needs that Maven doesn't bring (Debian's aapt and framework-res.apk) and
# points the host names of the app's server and storage at this machine (the stand-ins in stubs/).
set -eu
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
HOSTS="uc.shop.example b2c.shop.example api.shop.example oss-cn-shanghai.aliyuncs.com bucket-shanghai-dev.oss-cn-shanghai.aliyuncs.com bucket_name.oss-cn-shanghai.aliyuncs.com example-bucket.oss-cn-shanghai.aliyuncs.com"
for h in $HOSTS; do
  grep -qE "^127\.0\.0\.1\s.*\b$h\b" /etc/hosts || echo "127.0.0.1 $h" >> /etc/hosts
done
