#!/usr/bin/env python3
"""Dev helper, not part of the build: remakes the left-out list of README.md.

Run `bash build.sh compile` once first (it unpacks the libraries), then from the project root:
  python3 tools/left_out.py          # start again from the kept entries: every file that compiles comes in
  python3 tools/left_out.py --add    # start from the list as it stands, only add to it (faster)
Each round copies src/main/java less the list into target/src-main, compiles offline, and puts each file that
has an error on the list with its first unresolved names or its first message. It stops when the build compiles.
Entries whose reason starts with "would replace" (tree copies of library classes), "duplicate" or "Redeclaration"
(the copy left out where a class stands twice) are always kept, so the copy that is built stays chosen."""
import collections, os, re, shutil, subprocess, sys

ROOT = os.getcwd()
SRC = ROOT + '/target/src-main/'
KT = re.compile(r'^\[ERROR\] file://' + re.escape(SRC) + r'(\S+?):\d+:\d+ (.*)')
JV = re.compile(r'^\[ERROR\] ' + re.escape(SRC) + r'(\S+?):\[\d+,\d+\] (.*)')
BEGIN, END = '<!-- left-out:begin -->', '<!-- left-out:end -->'


def read_list():
    t = open('README.md').read()
    d = collections.OrderedDict()
    for line in t[t.index(BEGIN):t.index(END)].splitlines():
        m = re.match(r'^([^ #`<]\S*)\s+#\s*(.*)$', line)
        if m:
            d[m.group(1)] = m.group(2)
    return d


def write_list(d):
    t = open('README.md').read()
    w = max([len(k) for k in d] + [10])
    body = BEGIN + '\n```\n' + ''.join('%s  # %s\n' % (k.ljust(w), v) for k, v in sorted(d.items())) + '```\n'
    open('README.md', 'w').write(t[:t.index(BEGIN)] + body + t[t.index(END):])


def sync(d):
    shutil.rmtree(SRC, ignore_errors=True)
    shutil.copytree('src/main/java', SRC)
    for k in d:
        if os.path.exists(SRC + k):
            os.remove(SRC + k)
    # drop the app's classes of an earlier round, keep the unpacked libraries
    keep = set(open('target/lib-classes.txt').read().split())
    for dirpath, _, files in os.walk('target/classes'):
        for f in files:
            p = os.path.join(dirpath, f)
            if p not in keep:
                os.remove(p)


def reason(msgs):
    names = []
    for m in msgs:
        for x in re.findall(r"Unresolved reference '([^']+)'", m):
            if x not in names:
                names.append(x)
    if names:
        return 'unresolved: ' + ', '.join(names[:5]) + (' …' if len(names) > 5 else '')
    return msgs[0].split('\n')[0][:110]


def compile_once():
    r = subprocess.run(['mvn', '-B', '-ntp', '-o', '-q', 'compile'], capture_output=True, text=True)
    lines = (r.stdout + r.stderr).splitlines()
    errs = collections.OrderedDict()
    for i, line in enumerate(lines):
        m = KT.match(line) or JV.match(line)
        if not m:
            continue
        msg = m.group(2)
        if JV.match(line) and 'cannot find symbol' in msg:
            for nxt in lines[i + 1:i + 4]:
                s = re.search(r'symbol:\s+\w+\s+(\S+)', nxt)
                if s:
                    msg = "Unresolved reference '%s'" % s.group(1)
                    break
        errs.setdefault(m.group(1), []).append(msg)
    return r.returncode, errs, lines


def main():
    d = read_list()
    if '--add' not in sys.argv:
        d = collections.OrderedDict((k, v) for k, v in d.items() if v.startswith(('would replace', 'duplicate', 'Redeclaration')))
    for rnd in range(40):
        sync(d)
        rc, errs, lines = compile_once()
        print('round %d: %d files with errors, %d left out' % (rnd, len(errs), len(d)), flush=True)
        if rc == 0:
            break
        if not errs or all(f in d for f in errs):
            print('\n'.join(lines[-60:]))
            sys.exit(1)
        for f, msgs in errs.items():
            d.setdefault(f, reason(msgs))
        write_list(d)
    write_list(d)


if __name__ == '__main__':
    main()
