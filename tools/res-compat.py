#!/usr/bin/env python3
"""Rewrite an unpacked AAR's res/ in place so that Debian's aapt (Android 10) links it against an older
framework-res.apk.   usage: res-compat.py RESDIR PUBLIC_LIST [MAX_API]
PUBLIC_LIST: lines 'type/name' of the framework's public resources (aapt dump resources, flags=0x4...).
 - <macro name="m">V</macro> (aapt2 of Android 12+ only): definitions dropped, @macro/m replaced by V
 - <id name="x"/> -> <item type="id" name="x"/>            (aapt1 wants <item type="id">)
 - <dimen>30%</dimen> -> <item type="dimen" format="fraction"> (aapt1: fraction types not allowed)
 - "@id/x" -> "@+id/x" outside values/ (aapt1 rejects forward references to ids)
 - format= dropped from <attr name="android:..."/> re-declarations (aapt1: 'already been defined')
 - folders with a -vNN qualifier, NN > MAX_API (default 29), are dropped
 - references to android resources the framework lacks are dropped: <attr name="android:X"/>,
   <item name="android:X">, XML attributes android:X="...", and <item>s / attributes whose value
   is @android:type/X or ?android:attr/X"""
import os, re, shutil, sys
res, public = sys.argv[1], set(open(sys.argv[2]).read().split())
max_api = int(sys.argv[3]) if len(sys.argv) > 3 else 29
attrs = {p[5:] for p in public if p.startswith('attr/')}
dropped_dirs = 0
for d in list(os.listdir(res)):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > max_api:
        shutil.rmtree(os.path.join(res, d)); dropped_dirs += 1
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros, texts = {}, {}
for f in files:
    t = open(f, encoding='utf-8').read(); texts[f] = t
    for n, v in macro_re.findall(t): macros[n] = v.strip()
for n in list(macros):
    for _ in range(10):
        v2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), macros[n])
        if v2 == macros[n]: break
        macros[n] = v2
def known_ref(v):
    """False if v refers to an android resource missing from the framework"""
    for m in re.finditer(r'[@?]\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)', v):
        typ = m.group(1) or 'attr'
        if f'{typ}/{m.group(2)}' not in public and not (typ == 'attr' and m.group(2) in attrs):
            return False
    return True
changed = 0
for f, t in texts.items():
    o = t
    t = macro_re.sub('', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'\s*<attr\s+name="android:([^"]+)"\s*/>', lambda m: m.group(0) if m.group(1) in attrs else '', t)
        # style items on unknown attributes, and items whose value points at unknown framework resources
        t = re.sub(r'\s*<item\s+name="android:([^"]+)"[^>]*?(?:/>|>.*?</item>)',
                   lambda m: m.group(0) if m.group(1) in attrs else '', t, flags=re.S)
        t = re.sub(r'\s*<item\b[^>]*?>(.*?)</item>', lambda m: m.group(0) if known_ref(m.group(1)) else '', t, flags=re.S)
    else:
        t = t.replace('"@id/', '"@+id/')   # aapt1 rejects forward references to ids that aapt2 accepts
        t = re.sub(r'\s+android:([A-Za-z0-9_]+)="([^"]*)"',
                   lambda m: m.group(0) if m.group(1) in attrs and known_ref(m.group(2)) else '', t)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t); changed += 1
if changed or dropped_dirs:
    print(f'res-compat: {res}: {changed} files rewritten, {dropped_dirs} -vNN>{max_api} folders dropped, {len(macros)} macros inlined')
