set -e
which aapt2||(apt-get update&&apt-get install -y aapt)
mkdir -p build;cd build
tar xzf $(npm pack -s @capacitor/android@6.2.2) --strip=4
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.6.1 aar androidx.core core 1.12.0 aar androidx.activity activity 1.8.0 aar androidx.fragment fragment 1.6.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar androidx.lifecycle lifecycle-process 2.6.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar)</dependencies></project>">pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for f in *.aar;do unzip -qo $f -d ${f%.aar};done
M=../src/main
for r in res */res $M/res;do aapt2 compile --dir $r -o $((i+=1)).zip;done
aapt2 link -I android-all* --manifest $M/A* -A assets -A $M/assets --java . --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' */A*|cut -c10-|paste -sd:) -o app.apk *.zip
P=$(echo ../src/test/resources *.jar */classes.jar|tr ' ' :)
javac -d c -cp $P $(find ../src/*/java . -name *.java)
java -cp c:$P org.junit.runner.JUnitCore com.amazon.shop.MainActivityTest
